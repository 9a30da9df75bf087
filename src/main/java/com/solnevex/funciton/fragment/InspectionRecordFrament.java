/*
 * Reuses MyDecorationFrament's list, rows, refresh and taps, and changes only the arguments read
 * and the request sent. initBundle takes the licence id and code. When the code is empty, it takes
 * the code from a Decoration argument instead. load sends both values to the inspection list
 * endpoint and answers with the parent's callback.
 */
package com.solnevex.funciton.fragment;

import android.os.Bundle;

import com.solnevex.funciton.bean.Decoration;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The inspection history of one decoration licence: the scanned licence ("id", "code") or the
 * licence of the "Decoration" the hub was opened with. Rows and taps as in MyDecorationFrament.
 */
public class InspectionRecordFrament extends MyDecorationFrament {
    private String licenceId = "";
    private String code = "";

    @Override
    protected void initBundle(Bundle bundle) {
        // Unlike the parent this reads no "status", and it reads the bundle without a null check.
        licenceId = bundle.getString("id");
        code = bundle.getString("code");
        Decoration decoration = (Decoration) bundle.getSerializable(Decoration.class.getSimpleName());
        if (StringUtils.isEmpty(code) && decoration != null) {
            // Licence type 1 takes the related manual's code. Any other type takes the first
            // related decoration process. With neither present, the code stays empty.
            if (decoration.getLicence_type() == 1 && decoration.getReleated_manual() != null) {
                code = decoration.getReleated_manual().getLicence_code();
            } else if (decoration.getReleated_decoration_process() != null && decoration.getReleated_decoration_process().size() > 0) {
                code = decoration.getReleated_decoration_process().get(0).getLicence_code();
            }
        }
    }

    @Override
    protected void load() {
        Map<String, String> params = new HashMap<>();
        params.put("licence_id", licenceId);
        params.put("licence_code", code);
        NetHelper.reqGet(getActivity(), SolneVexConfig.getZLParkHttpUrl("/api/pms_decoration/GetInspectionList"),
                params, callback(), false);
    }
}

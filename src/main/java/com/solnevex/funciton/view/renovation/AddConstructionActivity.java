package com.solnevex.funciton.view.renovation;

/**
 * Applies for a construction pass (施工出入证): the renovation form, sent as construction type 1.
 */
public class AddConstructionActivity extends AddRenovationActivity {
    @Override
    protected int constructionType() {
        return 1;
    }

    @Override
    protected String title() {
        return "申请施工出入证";
    }
}

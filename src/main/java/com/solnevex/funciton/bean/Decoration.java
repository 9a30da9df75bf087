/*
 * Groups one licence's records: a single manual record or a list of process records, both
 * subclasses of ReleatedRecord, so their shared fields read the same way whichever is present.
 */
package com.solnevex.funciton.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A decoration licence archive: the licence type (1 manual, otherwise process) and its manual or process records.
 */
public class Decoration implements Serializable {
    private int licence_type;
    /**
     * Nothing here fills this from licence_type; whichever record the data lacks stays null, so
     * check licence_type before reading.
     */
    private ReleatedManual releated_manual;
    /**
     * The getter returns this list itself, not a copy, so changes made to it change the archive.
     */
    private List<ReleatedDecorationProcess> releated_decoration_process;

    public int getLicence_type() {
        return licence_type;
    }

    public void setLicence_type(int licence_type) {
        this.licence_type = licence_type;
    }

    public ReleatedManual getReleated_manual() {
        return releated_manual;
    }

    public void setReleated_manual(ReleatedManual releated_manual) {
        this.releated_manual = releated_manual;
    }

    public List<ReleatedDecorationProcess> getReleated_decoration_process() {
        return releated_decoration_process;
    }

    public void setReleated_decoration_process(List<ReleatedDecorationProcess> releated_decoration_process) {
        this.releated_decoration_process = releated_decoration_process;
    }
}

/*
 * Selects this list by returning the type code "1" to the base visit list fragment.
 */
package com.solnevex.funciton.fragment;

/**
 * 已走访的企业.
 */
public class EnterpriseHaveVisitedFragment extends EnterpriseVisitListFragment {
    @Override
    protected String getType() {
        return "1";
    }
}

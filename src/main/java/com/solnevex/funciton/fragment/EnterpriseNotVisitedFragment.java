/*
 * Selects this list by returning the type code "2" to the base visit list fragment.
 */
package com.solnevex.funciton.fragment;

/**
 * 未走访的企业.
 */
public class EnterpriseNotVisitedFragment extends EnterpriseVisitListFragment {
    @Override
    protected String getType() {
        return "2";
    }
}

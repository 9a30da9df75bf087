/*
 * Selects this list by returning the type code "0" to the base visit list fragment.
 */
package com.solnevex.funciton.fragment;

/**
 * 我添加的企业.
 */
public class EnterpriseMyAddFragment extends EnterpriseVisitListFragment {
    @Override
    protected String getType() {
        return "0";
    }
}

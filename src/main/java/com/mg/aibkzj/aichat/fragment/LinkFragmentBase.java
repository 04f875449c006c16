/*
 * Abstract fragment base whose subclasses must implement loadData themselves.
 */
package com.mg.aibkzj.aichat.fragment;

import com.mg.aiassistant.BaseFragment;

public abstract class LinkFragmentBase extends BaseFragment {
    public abstract void loadData();
}

/*
 * Serves pages from a caller-supplied fragment list through FragmentStatePagerAdapter, but makes
 * the base class forget what it has kept before each page is created. The page count and items
 * come straight from fragments. instantiateItem empties the parent's per-position fragment and
 * saved-state lists by reflection, then hands off to the parent. Finding nothing cached, the
 * parent calls getItem again, so pages are built without restored saved state.
 */
package com.mg.app.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NoCachePagerAdapter extends FragmentStatePagerAdapter {

    List<Fragment> fragments = new ArrayList<>();
    public NoCachePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        try {
            // 以下是关键代码，利用反射清理自身的mFragments和mSavedState属性，
            // 使得每次调用都直接返回Fragment对象，其次回调所有Fragment的onCreate方法。
            Class<?> cls = this.getClass().getSuperclass();
            // getSuperclass is the direct parent, so these fields are found only while this class
            // extends FragmentStatePagerAdapter directly. A further subclass would get
            // NoSuchFieldException, rethrown below.
            if(null != cls){
                Field field = cls.getDeclaredField("mFragments");
                field.setAccessible(true);
                List list = (List) field.get(this);
                if(null != list)
                    Collections.fill(list, null);
                field = cls.getDeclaredField("mSavedState");
                field.setAccessible(true);
                list = (List) field.get(this);
                if(null != list)
                    list.clear();
            }
        } catch (Exception e) {
            // Any reflection failure becomes an unchecked exception during page creation.
            throw new RuntimeException(e);
        }
        return super.instantiateItem(container, position);
    }

    public void setFragments(List<Fragment> mFragments) {
        fragments = mFragments;
    }
}

/*
 * Fragment base that paints the root view background from the theme once the parent has built the
 * view. Subclasses can turn this off by overriding isSettingBgColor, or change the colour by
 * overriding setBgColor.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;

public abstract class BaseThemedFragment<VB extends ViewBinding> extends BaseVideoPlayFragment<VB> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // setBgColor works on the inherited rootView field, not on the local variable of the same
        // name declared just above.
        if (isSettingBgColor()) {
            setBgColor();
        }
        return rootView;
    }


    public boolean isSettingBgColor() {
        return true;
    }

    public void setBgColor() {
        // List style 2 uses the card background colour, and every other style value uses the
        // login/register background.
        if (AppThemeInstance.getInstance().getThemeConfig().getListStyle() == 2) {
            rootView.setBackgroundResource(R.color.color_card_bg);
        } else {
            rootView.setBackgroundResource(R.color.login_register_bg);
        }
    }
}

package com.dravator.basic.core.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import rm.LoadStateConfig;
import rm.LoadStateView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the app's screens: inflates the binding named by the subclass's type argument, then runs
 * initBundle, initWidget and initData in that order.
 */
public abstract class BaseViewBindingActivity<VB extends ViewBinding> extends AppCompatActivity {

    protected VB binding;
    private LoadStateView statusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isImmersive()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (!initBundle(getIntent().getExtras())) {
            finish();
            return;
        }
        initContentView();
        statusView = new LoadStateView(createLoadStateConfig());
        initWidget(savedInstanceState);
        initData(savedInstanceState);
    }

    public VB getBinding() {
        return binding;
    }

    /** Shows loading, empty (a tap retries) or content in the view that createLoadStateConfig wraps. */
    public LoadStateView getStatusView() {
        return statusView;
    }

    public Context getContext() {
        return this;
    }

    public boolean isImmersive() {
        return false;
    }

    @SuppressWarnings("unchecked")
    protected void initContentView() {
        binding = (VB) inflateBinding(getClass(), getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /** The binding class is the type argument given to this base; its static inflate builds it. */
    static ViewBinding inflateBinding(Class<?> type, LayoutInflater inflater) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) superType).getActualTypeArguments()) {
                    if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                        try {
                            return (ViewBinding) ((Class<?>) arg).getMethod("inflate", LayoutInflater.class)
                                    .invoke(null, inflater);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException("cannot inflate " + arg, e);
                        }
                    }
                }
            }
        }
        throw new IllegalStateException("no ViewBinding type argument on " + type);
    }

    /** Returns false to close the screen before it is built. */
    protected boolean initBundle(Bundle bundle) {
        return true;
    }

    protected void initWidget(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    /** Where this screen shows its load state; none by default. */
    protected LoadStateConfig createLoadStateConfig() {
        return null;
    }

    protected void reload() {
    }

    protected void addFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }
}

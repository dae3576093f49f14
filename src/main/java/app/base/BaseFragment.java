/*
 * Base fragment that wires shared setup into the fragment lifecycle and leaves hooks for
 * subclasses. onCreate registers with EventBus when useEventBus() is overridden to return true,
 * keeps the activity as context and creates the Gson and StatusView helpers. onCreateView reuses a
 * cached rootView or inflates the layout from getLayoutId(), binds ButterKnife, stores a flag
 * under the class name in shared prefs, then runs initData and initViews in that order. lazyLoad
 * runs whenever the fragment becomes visible after its view exists, and onDestroy undoes the
 * EventBus, binding and loading state.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.brivotix.hnyl.ProjectApplication;
import com.brivotix.hnyl.R;

import app.base.dialog.LoadingDialog;
import app.lunar.SharedPrefs;
import app.speech.SpeechHelper;
import app.stack.Countable;
import app.stack.StackMarker;
import app.upgrade.StatusView;
import app.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment implements StackMarker, Countable {
    /**
     * Simple name of the runtime subclass, used as the prefs key in onCreateView.
     */
    public final String className = this.getClass().getSimpleName();

    public Activity activity;
    public Context context;
    public StatusView loadingView;
    public Unbinder unbinder;

    public View rootView;
    /**
     * Set only at the end of onCreateView; setUserVisibleHint checks it so lazyLoad cannot run
     * before the views are bound.
     */
    public boolean viewCreated = false;
    public SharedPrefs pageHelper;


    public Gson gson;

    /**
     * Clears any popup or dialog already showing, so only the new loading popup stays on screen.
     */
    public void showLoading(String msg, View view) {
        if (!isDetached()) {
            hideLoading();
            if (StringUtils.isEmpty(loadingView)) {
                loadingView = new StatusView(context);
            }
            loadingView.showLoading(context, "" + msg, view);
        }
    }

    /**
     * Dismisses both the StatusView popup and the static LoadingDialog, so it clears whichever one
     * showLoading or showDefaultLoading opened.
     */
    public void hideLoading() {
        if (!isDetached()) {
            if (StringUtils.isEmpty(loadingView)) {
                loadingView = new StatusView(context);
            }
            loadingView.dismissLoading();
            LoadingDialog.dismissLoading();
        }
    }

    public long lastClickTime = 0L;

    /**
     * Accepts a click only when at least 1000 ms have passed since the last accepted one, for
     * example accepted at 5000, rejected at 5600 (600 ms), accepted at 6000; rejected clicks leave
     * lastClickTime unchanged.
     */
    public boolean isNotRapidClick() {
        long time = System.currentTimeMillis();
        long i = time - lastClickTime;
        if (i >= 1000) {
            lastClickTime = time;
            return true;
        }
        return false;
    }


    /**
     * Falls back from the cached context to the host activity, then to the view's context, and
     * throws instead of returning null when none exists.
     */
    @Override
    public Context getContext() {
        if (context != null) {
            return context;
        }
        if (getActivity() != null) {
            return getActivity();
        }
        if (getView() != null) {
            return getView().getContext();
        }
        throw new IllegalStateException("couldn't find context.");

    }

    /**
     * The isRegistered check makes a repeat call, or a call for a fragment never registered, do
     * nothing; any exception is printed, not thrown.
     */
    public final void unregisterEventBus() {
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 默认加载提示框
     * */
    public void showDefaultLoading() {
        hideLoading();
        LoadingDialog.showLoading(context, false, getResources().getString(R.string.com_loading));
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 当前可见时触发懒加载
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard stops EventBus from registering the same subscriber twice.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        context = getActivity();

        if (gson == null)
            gson = new Gson();

        loadingView = new StatusView(context);
        loadingView.dismissLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();

        // A retained rootView must leave its old parent before it is returned, because a view can
        // have only one parent and attaching it again would throw.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }

        unbinder = ButterKnife.bind(this, rootView);
        pageHelper = new SharedPrefs(getActivity(), "SOLSAREX");
        // Writes true under this subclass's name into the "SOLSAREX" prefs file.
        pageHelper.putBoolean(className, true);
        // initData runs before initViews, so views can use data that initData prepares.
        initData(savedInstanceState);
        SpeechHelper.getInstance(activity);

        initViews();
        viewCreated = true;
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            unregisterEventBus();
        }

        // Unbinds only when the host activity is finishing.
        if (activity != null && activity.isFinishing()) {
            unbinder.unbind();
        }
        hideLoading();

        // Hands the destroyed fragment to the application's watchLeak.
        ProjectApplication.getInstance().watchLeak(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewCreated && isVisibleToUser) {
            lazyLoad();
        }
    }

    /**
     * 是否使用 事件总线
     */
    public boolean useEventBus() {
        return false;
    }

    /**
     * initData, initViews and lazyLoad are empty hooks for subclasses to override.
     */
    public void initData(Bundle savedInstanceState) {
    }

    public void initViews() {
    }

    public void lazyLoad() {
    }
}

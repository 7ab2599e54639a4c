/*
 * Hosts the settings screens: the "targetFragment" intent extra names a fragment class, which is
 * built by reflection and placed in a container. On tablets the settings home menu sits in
 * container_fragment_menu and the chosen page sits in container_fragment. On phones each menu
 * choice starts a new SettingActivity carrying the chosen class name. Fragments report back
 * through the FragmentDelegate callbacks for view creation, progress and ads, while EventBus
 * messages on the main thread re-theme the window, hide the banner or rebuild both tablet panes.
 * fragmentManager is set in onCreate and cleared in onDestroy, so the transaction helpers check
 * isDestroyed before committing.
 */
package com.jalvitro.doiap.main.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.ad.BannerAdManager;
import com.jalvitro.doiap.main.base.BaseActivity;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.base.BaseFragment;
import com.jalvitro.doiap.main.base.BaseSettingFragment;
import com.jalvitro.doiap.main.manager.FlavorManager;
import com.jalvitro.doiap.main.settings.account.info.AccountFragment;
import com.jalvitro.doiap.main.settings.account.signin.SignInFragment;
import com.jalvitro.doiap.main.settings.data.DataManagementFragment;
import com.jalvitro.doiap.main.settings.done.DoneTasksFragment;
import com.jalvitro.doiap.main.settings.general.GeneralFragment;
import com.jalvitro.doiap.main.settings.group.management.GroupManagementFragment;
import com.jalvitro.doiap.main.settings.help.HelpFragment;
import com.jalvitro.doiap.main.settings.home.SettingHomeFragment;
import com.jalvitro.doiap.main.settings.home.SettingHomeViewModel;
import com.jalvitro.doiap.main.settings.iap.IapFragment;
import com.jalvitro.doiap.main.settings.repeat.list.RepeatListFragment;
import com.jalvitro.doiap.main.settings.task.TaskManagementFragment;
import com.jalvitro.doiap.main.settings.theme.ThemeFragment;
import com.jalvitro.doiap.main.settings.trash.TrashTasksFragment;
import com.jalvitro.doiap.main.ui.MessageEvent;
import com.jalvitro.doiap.main.util.DLog;
import com.jalvitro.doiap.main.util.FontsLoader;
import com.jalvitro.doiap.main.util.LocaleUtil;
import com.jalvitro.doiap.main.util.ScreenUtils;
import com.jalvitro.doiap.main.util.ThemeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity implements BaseFragment.FragmentDelegate {
    /**
     * Assigned in onCreate before any transaction and set to null in onDestroy, so it is only
     * usable between those two calls.
     */
    public FragmentManager fragmentManager;
    /**
     * Nothing in this class assigns it; onDestroy only clears it.
     */
    public SettingAdapter adapter;
    /**
     * Class name taken from the "targetFragment" extra; it is also the tag for every fragment this
     * activity commits, whatever that fragment's own class is.
     */
    public String targetFragmentName;

    public View viewAdSeparator;
    public View viewMenuSeparator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_normal);
        getWindow().getDecorView().setBackground(ThemeUtil.Companion.getInstance().getSettingActivityBackground(1));

        // Paired with unregister in onDestroy; onMessageEvent receives nothing without this
        // registration.
        EventBus.getDefault().register(this);
        initializeBanner();
        initializeLoadingProgressView();

        fragmentManager = getSupportFragmentManager();

        // 뒤로가기 버튼 커스터마이징
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                BaseSettingFragment fragment = (BaseSettingFragment) fragmentManager.findFragmentById(R.id.container_fragment);
                if (fragment != null) {
                    fragment.performBackNavigation();
                }
            }
        });

        viewAdSeparator = findViewById(R.id.separator_ad);
        if (viewAdSeparator != null) {
            viewAdSeparator.setBackgroundColor(ThemeUtil.getInstance().getBannerAdContainerSeparatorColor());
        }

        viewMenuSeparator = findViewById(R.id.separator_menu);

        // Tablets show the menu container and its separator so that two panes are visible side by
        // side.
        if (ScreenUtils.isTabletScreen(this)) {
            findViewById(R.id.container_fragment_menu).setVisibility(View.VISIBLE);
            viewMenuSeparator.setVisibility(View.VISIBLE);
        }

        if (viewMenuSeparator != null) {
            viewMenuSeparator.setBackgroundColor(ThemeUtil.getInstance().getBannerAdContainerSeparatorColor());
        }

        // With no extras, or an empty "targetFragment" value, targetFragmentName stays empty and
        // the activity finishes below.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            targetFragmentName = extras.getString("targetFragment", "");
        }

        if (TextUtils.isEmpty(targetFragmentName)) {
            DLog.d("targetFragmentName is null.");
            finish();
            return;
        }

        // Home case: the home fragment goes to the menu container on tablets or to
        // container_fragment on phones, and on tablets TaskManagementFragment is loaded as the
        // first detail page.
        if (targetFragmentName.equals(SettingHomeFragment.class.getName())) {
            SettingHomeFragment fragment = new SettingHomeFragment();
            // The delegate receives the clicked menu's fragment class name. On tablets, a click on
            // the page already selected is ignored by comparing the menu enum names. Otherwise the
            // class is instantiated and passed with replace=true, which swaps the detail pane on
            // tablets or opens a new SettingActivity on phones.
            fragment.setSettingHomeDelegate(clickedMenu -> {
                if (ScreenUtils.isTabletScreen(SettingActivity.this)) {
                    if (fragment.getCurrentMenu().name().equals(getCurrentMenu(clickedMenu).name())) {
                        return;
                    }
                }

                beginTransaction((Fragment) getTargetFragment(clickedMenu), true);
            });

            beginTransaction(fragment);

            if (ScreenUtils.isTabletScreen(this))
                beginTransaction(new TaskManagementFragment(), true);

        } else {
            // Any other class name is instantiated and shown through the non-replace path, which
            // copies this intent's extras into the fragment's arguments.
            beginTransaction((Fragment) getTargetFragment(targetFragmentName), false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering happens before the early return, so EventBus stops delivering to this
        // activity even when fragment cleanup is skipped.
        EventBus.getDefault().unregister(this);

        // A destroyed manager cannot commit transactions, so fragment removal is skipped in that
        // case.
        if (fragmentManager.isDestroyed()) {
            return;
        }

        // On tablets the menu pane is removed first, then the detail pane below; each removal is
        // committed and then that fragment's onDestroyView and onDestroy are called directly.
        if (ScreenUtils.isTabletScreen(this)) {
            Fragment fragment = fragmentManager.findFragmentById(R.id.container_fragment_menu);
            if (fragment != null) {
                fragmentManager.beginTransaction().remove(fragment).commit();
                fragment.onDestroyView();
                fragment.onDestroy();
            }
        }

        Fragment fragment = fragmentManager.findFragmentById(R.id.container_fragment);
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commit();
            fragment.onDestroyView();
            fragment.onDestroy();
        }

        adapter = null;
        fragmentManager = null;
    }

    /**
     * Calls the public no-argument constructor of the named class. Any exception, such as an
     * unknown class or a missing constructor, yields null instead of propagating. For example,
     * HelpFragment's full class name gives a new HelpFragment.
     */
    private Object getTargetFragment(String targetFragmentName) {
        try {
            return Class.forName(targetFragmentName).getConstructor().newInstance();

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds a throwaway instance of the named class and compares its exact class, so a subclass
     * matches no branch. SignInFragment and AccountFragment both map to ACCOUNT. A failed
     * instantiation or an unlisted class falls back to GENERAL.
     */
    public final SettingHomeViewModel.Value getCurrentMenu(String targetFragmentName) {
        Object obj = getTargetFragment(targetFragmentName);
        if (obj == null)
            return SettingHomeViewModel.Value.GENERAL;

        if (obj.getClass().equals(SignInFragment.class) || obj.getClass().equals(AccountFragment.class)) {
            return SettingHomeViewModel.Value.ACCOUNT;

        } else if (obj.getClass().equals(IapFragment.class)) {
            return SettingHomeViewModel.Value.IAP;

        } else if (obj.getClass().equals(ThemeFragment.class)) {
            return SettingHomeViewModel.Value.THEME;

        } else if (obj.getClass().equals(TaskManagementFragment.class)) {
            return SettingHomeViewModel.Value.TASK_MANAGEMENT;

        } else if (obj.getClass().equals(GroupManagementFragment.class)) {
            return SettingHomeViewModel.Value.GROUP_MANAGEMENT;

        } else if (obj.getClass().equals(RepeatListFragment.class)) {
            return SettingHomeViewModel.Value.REPEAT_MANAGEMENT;

        } else if (obj.getClass().equals(TrashTasksFragment.class)) {
            return SettingHomeViewModel.Value.TRASH;

        } else if (obj.getClass().equals(DoneTasksFragment.class)) {
            return SettingHomeViewModel.Value.DONE_TASK;

        } else if (obj.getClass().equals(GeneralFragment.class)) {
            return SettingHomeViewModel.Value.GENERAL;

        } else if (obj.getClass().equals(DataManagementFragment.class)) {
            return SettingHomeViewModel.Value.DATA_MANAGEMENT;

        } else if (obj.getClass().equals(HelpFragment.class)) {
            return SettingHomeViewModel.Value.HELP;

        } else {
            return SettingHomeViewModel.Value.GENERAL;
        }
    }

    /**
     * Used for the primary fragment. On tablets it replaces the menu container, and on phones it
     * replaces container_fragment.
     */
    private void beginTransaction(Fragment fragment) {
        if (fragmentManager.isDestroyed()) {
            return;
        }

        if (fragment instanceof BaseSettingFragment) {
            ((BaseSettingFragment) fragment).setFragmentDelegate(this);
        }

        // Intent extras are merged into any arguments the fragment already has, and putAll
        // overwrites keys that appear in both. Arguments are set only when the intent has extras.
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }

        if (getIntent().getExtras() != null) {
            bundle.putAll(getIntent().getExtras());
            fragment.setArguments(bundle);
        }

        if (ScreenUtils.isTabletScreen(this)) {
            fragmentManager.beginTransaction().replace(R.id.container_fragment_menu, fragment, targetFragmentName).commit();
        } else {
            fragmentManager.beginTransaction().replace(R.id.container_fragment, fragment, targetFragmentName).commit();
        }
    }

    /**
     * With replace=false this defers to the one-argument version. With replace=true, tablets swap
     * the detail pane in place and phones open a new activity for the fragment's class.
     */
    public final void beginTransaction(Fragment fragment, boolean replace) {
        if (fragmentManager.isDestroyed()) {
            return;
        }

        if (fragment instanceof BaseSettingFragment) {
            ((BaseSettingFragment) fragment).setFragmentDelegate(this);
        }

        if (replace) {
            if (ScreenUtils.isTabletScreen(this)) {
                // The old detail fragment is removed in its own commit before the new one replaces
                // the container.
                Fragment oldFragment = fragmentManager.findFragmentById(R.id.container_fragment);
                if (oldFragment != null) {
                    fragmentManager.beginTransaction().remove(oldFragment).commit();
                }

                // This fresh bundle replaces any arguments the fragment had, so a detail page on a
                // tablet receives only hideCloseButton=true and none of the intent extras.
                Bundle bundle = new Bundle();
                bundle.putBoolean("hideCloseButton", true);

                fragment.setArguments(bundle);
                fragmentManager.beginTransaction().replace(R.id.container_fragment, fragment, targetFragmentName).commit();

            } else {
                // Phone path: the fragment instance is used only for its class name, and the new
                // activity re-creates the fragment by reflection from this extra. The four
                // animation ids travel along so the new activity can apply them when it starts and
                // when it finishes.
                Intent intent = new Intent(this, SettingActivity.class);
                intent.putExtra("targetFragment", fragment.getClass().getName());
                intent.putExtra("popupType", 1);
                intent.putExtra("startActivityEnterAnim", R.anim.activity_right_to_center);
                intent.putExtra("startActivityExitAnim", R.anim.activity_center_to_left);
                intent.putExtra("finishActivityEnterAnim", R.anim.activity_left_to_center);
                intent.putExtra("finishActivityExitAnim", R.anim.activity_center_to_right);
                startActivity(intent, R.anim.activity_right_to_center, R.anim.activity_center_to_left);
            }
        } else {
            beginTransaction(fragment);
        }
    }

    @Override
    public void fragmentViewCreated(Fragment fragment) {
        if (ScreenUtils.isTabletScreen(this)) {
            SettingHomeFragment settingHomeFragment = (SettingHomeFragment) fragmentManager.findFragmentById(R.id.container_fragment_menu);
            if (settingHomeFragment != null) {
                settingHomeFragment.setCurrentMenu(this.getCurrentMenu(fragment.getClass().getName()));
            }
        }
    }

    @Override
    public void showProgress() {
        startLoadingProgressView();
    }

    @Override
    public void hideProgress() {
        hideLoadingProgressView();
    }

    @Override
    public void showAD() {
        DLog.d("SettingActivity.showAD() called");

        // 유료버전이거나 RAD가 있는 경우에는 광고를 보여주지 않음
        if (FlavorManager.sharedInstance().isPaid() || isExistRad()) {
            DLog.d("Paid version or RAD exists, hiding AD");
            hideAD();

        } else {
            ViewGroup container = findViewById(R.id.container_ad);
            if (container != null) {
                DLog.d("Setting container_ad visibility to VISIBLE");
                container.setVisibility(View.VISIBLE);
                
                // BannerAdManager를 사용하여 광고 로딩
                BannerAdManager.getInstance().attachToActivity(this, container);
            } else {
                DLog.d("container_ad is null!");
            }

            if (viewAdSeparator != null) {
                viewAdSeparator.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void hideAD() {
        View container = findViewById(R.id.container_ad);
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        
        // BannerAdManager를 사용하여 광고 숨기기
        BannerAdManager.getInstance().hideBanner();

        if (viewAdSeparator != null) {
            viewAdSeparator.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent msg) {
        switch (msg.getType()) {
            case THEME_CHANGED:
                // Reapplies the same window background and separator colors that onCreate set,
                // using the new theme.
                invalidateStatusBarColor();

                getWindow().getDecorView().setBackground(ThemeUtil.Companion.getInstance().getSettingActivityBackground(1));

                if (viewAdSeparator != null) {
                    viewAdSeparator.setBackgroundColor(ThemeUtil.getInstance().getBannerAdContainerSeparatorColor());
                }

                if (viewMenuSeparator != null) {
                    viewMenuSeparator.setBackgroundColor(ThemeUtil.getInstance().getBannerAdContainerSeparatorColor());
                }

                break;

            case PURCHASE_RAD:
                hideAD();
                break;

            case LANGUAGE_CHANGED:
                // Rebuilds both panes on tablets only; phones do nothing here. The locale and
                // fonts are reloaded first so the new fragments use them.
                if (ScreenUtils.isTabletScreen(this)) {
                    LocaleUtil.onLocaleChange(this, false);
                    FontsLoader.sharedInstance().loadFonts(BaseApp.sharedInstance());

                    Fragment settingFragment = fragmentManager.findFragmentById(R.id.container_fragment);
                    // The current detail page's class is remembered, defaulting to
                    // TaskManagementFragment when the pane is empty.
                    Class<?> clazz = (settingFragment != null) ? settingFragment.getClass() : TaskManagementFragment.class;
                    SettingHomeFragment settingHomeFragment = new SettingHomeFragment();
                    // Same duplicate-click guard as in onCreate, but without a tablet check
                    // because this branch only runs on tablets.
                    settingHomeFragment.setSettingHomeDelegate(clickedMenu -> {
                        if (settingHomeFragment.getCurrentMenu().name().equals(getCurrentMenu(clickedMenu).name())) {
                            return;
                        }

                        beginTransaction((Fragment) getTargetFragment(clickedMenu), true);
                    });

                    beginTransaction(settingHomeFragment);

                    // A new instance of the remembered class is created, so the page's previous
                    // state does not carry over.
                    Fragment fragment = (Fragment) getTargetFragment(clazz.getName());
                    if (fragment != null) {
                        beginTransaction(fragment, true);
                    }
                }

                break;

            default:
                break;
        }
    }
}

package com.jalvitro.doiap.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.jalvitro.databinding.ActivityTodoBinding;
import com.jalvitro.databinding.PopupColorPickerBinding;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.ad.BannerAdManager;
import com.jalvitro.doiap.main.base.BaseActivity;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.tasks.TasksAdapter;
import com.jalvitro.doiap.main.tasks.colors.ColorsAdapter;
import com.jalvitro.doiap.main.tasks.todolist.TaskEditActionListener;
import com.jalvitro.doiap.main.ui.popup.CalendarPickerPopupWindow;
import com.jalvitro.doiap.main.util.ScreenUtils;
import com.jalvitro.doiap.main.util.ThemeUtil;

/**
 * Nearly every method here reaches views through binding, so the layout must be bound before any
 * of them is called.
 */
public class ToDoActivity extends BaseActivity implements TaskEditActionListener, TasksAdapter.TasksAdapterDataSource {
    public PreferencesManager pref;

    public ActivityTodoBinding binding;

    public ValueAnimator showGroupListAnimator;
    public ValueAnimator hideGroupListAnimator;

    public boolean isSearchShowing = false;

    public ColorsAdapter colorsListAdapter;

    public boolean isKeyboardShowing;
    public boolean isKeyboardShowingByGlobalLayout = false;

    public PopupColorPickerBinding colorPickerBinding;
    public PopupWindow colorPickerDialog;

    public Task targetTask;

    public CalendarPickerPopupWindow calendarPopupWindow;
    public int baseSwipeBottomPadding = 0;
    public int baseListBottomPadding = 0;

    /**
     * Stays -1 until assigned; showKeyboardAccView uses it as the starting translationY, so the
     * bar slides from that offset to 0.
     */
    public int keyboardAccHeight = -1;


    /**
     * Pull-to-refresh is enabled only for a logged-in user, and any spinner left running is
     * stopped on every check.
     */
    public final void checkSwipeLayoutTask() {
        binding.swipeLayoutTask.setEnabled(FirebaseManager.sharedInstance().isUserLogined());
        hideTaskRefreshingArrow();
    }

    public final void hideTaskRefreshingArrow() {
        binding.swipeLayoutTask.setRefreshing(false);
    }

    private void showAD() {
        BannerAdManager.getInstance().showBanner();

        binding.separatorAd.setVisibility(View.VISIBLE);
    }

    private void hideAD() {
        BannerAdManager.getInstance().hideBanner();

        binding.separatorAd.setVisibility(View.GONE);
    }


    /**
     * Phones only: moves optionsMenu between the portrait and landscape containers. Tablets keep
     * the inflated layout.
     */
    public final void resetMovableMenus() {
        if (ScreenUtils.isTabletScreen(this)) {
            return;
        }

        try {
            // Only a stored 1 shows the group list; a missing key reads as 0 and hides it.
            boolean isShowGroup = pref.getInt("groupShow", 0) == 1 ? true : false;
            binding.containerGroup.setVisibility(isShowGroup ? View.VISIBLE : View.GONE);

            // remove from the parent
            ((RelativeLayout) binding.optionsMenu.getParent()).removeView(binding.optionsMenu);

            if(isOrientationPortrait()){
                // add to the new parent
                (binding.containerOptionsMenuP).addView(binding.optionsMenu);

                binding.containerHeaderTitle.setVisibility(isSearchShowing ? View.GONE: View.VISIBLE);
            } else{
                // In landscape with the group list, the menu sits beside the list and the title is
                // hidden. Without the group list it goes back to the portrait container.
                if(isShowGroup){
                    binding.containerHeaderTitle.setVisibility(View.GONE);
                    // add to the new parent
                    (binding.containerOptionsMenuL).addView(binding.optionsMenu);
                } else{
                    binding.containerHeaderTitle.setVisibility(View.VISIBLE);
                    // add to the new parent
                    (binding.containerOptionsMenuP).addView(binding.optionsMenu);
                }

            }
        } catch (Exception e) { }
    }

    /**
     * The FAB is never shown over the keyboard. This re-posts itself every 100 ms until
     * isKeyboardShowing turns false or search opens, which hides the FAB instead.
     */
    public final void showFloatingButton() {
        if(isSearchShowing) {
            hideFloatingButton();
        } else{
            if(isKeyboardShowing){
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    showFloatingButton();
                }, 100);
            } else{
                binding.containerFab.setVisibility(View.VISIBLE);

                binding.groupFab.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void hideFloatingButton() {
        binding.containerFab.setVisibility(View.INVISIBLE);

        binding.groupFab.setVisibility(View.INVISIBLE);
    }

    /**
     * Anchors the topper to fabAdd. X is the button centre minus 30% of the topper width; y is 10%
     * of the button height above the button top. Example: fabAdd x=100, width 56, topper width 20
     * gives 100 + 28 - 6 = 122.
     */
    public final void resetFabTopper() {
        binding.ivFabTopper.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        binding.ivFabTopper.setX((binding.fabAdd.getX() + binding.fabAdd.getMeasuredWidth() * 0.5f) - (binding.ivFabTopper.getMeasuredWidth() * 0.3f));
        binding.ivFabTopper.setY(binding.fabAdd.getY() - (binding.fabAdd.getMeasuredHeight() * 0.1f));
    }

    public final void showContainerHeaderView() {
        if (ScreenUtils.isTabletScreen(this)) {
            binding.containerHeaderTitle.setVisibility(View.VISIBLE);
            return;
        }

        // The header is shown only while optionsMenu is its direct child. If the menu has been
        // moved to another container, the header collapses.
        if (binding.optionsMenu.getParent().equals(binding.containerHeaderTitle)) {
            binding.containerHeaderTitle.setVisibility(View.VISIBLE);
        } else {
            binding.containerHeaderTitle.setVisibility(View.GONE);
        }
        binding.optionsMenu.setVisibility(View.VISIBLE);
    }

    public final void hideContainerHeaderView() {
        binding.containerHeaderTitle.setVisibility(View.GONE);

        if (ScreenUtils.isTabletScreen(this)) {
            return;
        }

        binding.optionsMenu.setVisibility(View.GONE);
    }

    /**
     * Both animators are built once and reused. Tablets animate the side panel width up to
     * tablet_side_view_width; phones animate the list height up to 45dp.
     */
    public final void showGroupListView() {
        if (showGroupListAnimator == null) {
            if (ScreenUtils.isTabletScreen(this)) {
                showGroupListAnimator = ValueAnimator.ofPropertyValuesHolder(
                        PropertyValuesHolder.ofInt("width", 1, getResources().getDimensionPixelSize(R.dimen.tablet_side_view_width)),
                        PropertyValuesHolder.ofFloat("alpha", 0f, 1f));

                showGroupListAnimator.addUpdateListener(animation -> {
                    binding.containerGroup.setAlpha((float) animation.getAnimatedValue("alpha"));
                    binding.containerGroup.getLayoutParams().width = (int) animation.getAnimatedValue("width");
                    binding.containerGroup.requestLayout();
                });
            } else {
                showGroupListAnimator = ValueAnimator.ofPropertyValuesHolder(
                        PropertyValuesHolder.ofInt("height", 1, ScreenUtils.dpToPx(45)),
                        PropertyValuesHolder.ofFloat("alpha", 0f, 1f));

                showGroupListAnimator.addUpdateListener(animation -> {
                    binding.listGroup.setAlpha((float) animation.getAnimatedValue("alpha"));
                    binding.listGroup.getLayoutParams().height = (int) animation.getAnimatedValue("height");
                    binding.listGroup.requestLayout();
                });
            }

            showGroupListAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);

                    // Views become visible at alpha 0 when the animation starts, so they fade in
                    // rather than appearing at full opacity for one frame.
                    if (ScreenUtils.isTabletScreen(ToDoActivity.this)) {
                        binding.ivHeaderBackground.setVisibility(View.VISIBLE);
                        binding.containerGroup.setAlpha(0.f);
                        binding.containerGroup.setVisibility(View.VISIBLE);
                    } else {
                        binding.separatorGroup.setVisibility(View.VISIBLE);
                        binding.listGroup.setAlpha(0.f);
                        binding.listGroup.setVisibility(View.VISIBLE);

                        binding.separatorNoGroup.setVisibility(View.GONE);

                        binding.listTask.setPadding(binding.listTask.getPaddingLeft(), 0,
                                binding.listTask.getPaddingRight(), binding.listTask.getPaddingBottom());

                        binding.ivSpringAcc.setVisibility(View.GONE);
                        binding.ivSpringAcc.setImageDrawable(null);
                    }
                }
            });

            showGroupListAnimator.setDuration(300);
        }

        // The opposite animation is cancelled first, so two update listeners never write the same
        // layout params in one frame.
        if (hideGroupListAnimator != null) {
            hideGroupListAnimator.cancel();
        }
        showGroupListAnimator.start();
    }

    public final void hideGroupListView() {
        if (hideGroupListAnimator == null) {
            if (ScreenUtils.isTabletScreen(this)) {
                // The start size is read once, when the animator is built. Later hides reuse that
                // value.
                hideGroupListAnimator = ValueAnimator.ofPropertyValuesHolder(
                        PropertyValuesHolder.ofInt("width", binding.listGroup.getMeasuredWidth(), 0),
                        PropertyValuesHolder.ofFloat("alpha", 1f, 0f));

                hideGroupListAnimator.addUpdateListener(animation -> {
                    binding.containerGroup.setAlpha((float) animation.getAnimatedValue("alpha"));
                    binding.containerGroup.getLayoutParams().width = (int) animation.getAnimatedValue("width");
                    binding.containerGroup.requestLayout();
                });
            } else {
                hideGroupListAnimator = ValueAnimator.ofPropertyValuesHolder(
                        PropertyValuesHolder.ofInt("height", binding.listGroup.getMeasuredHeight(), 0),
                        PropertyValuesHolder.ofFloat("alpha", 1f, 0f));

                hideGroupListAnimator.addUpdateListener(animation -> {
                    binding.listGroup.setAlpha((float) animation.getAnimatedValue("alpha"));
                    binding.listGroup.getLayoutParams().height = (int) animation.getAnimatedValue("height");
                    binding.listGroup.requestLayout();
                });
            }

            hideGroupListAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);

                    if (ScreenUtils.isTabletScreen(ToDoActivity.this)) {
                        binding.ivHeaderBackground.setVisibility(View.GONE);
                    } else {
                        binding.separatorGroup.setVisibility(View.GONE);

                        updateSpringAccVisibility();
                    }

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    // The hide animation leaves the view at alpha 0. Alpha is restored to 1 as the
                    // view is set to GONE.
                    if (ScreenUtils.isTabletScreen(ToDoActivity.this)) {
                        binding.containerGroup.setAlpha(1.f);
                        binding.containerGroup.setVisibility(View.GONE);
                    } else {
                        binding.listGroup.setAlpha(1.f);
                        binding.listGroup.setVisibility(View.GONE);
                    }
                }
            });

            hideGroupListAnimator.setStartDelay(0);
            hideGroupListAnimator.setDuration(300);
        }

        if (showGroupListAnimator != null) {
            showGroupListAnimator.cancel();
        }
        hideGroupListAnimator.start();
    }

    public final void showKeyboardAccView() {
        // If the bar is already visible, the slide-in has run or is running. Starting it again
        // would snap the bar back to keyboardAccHeight.
        if (binding.keyboardAcc.getVisibility() == View.VISIBLE) {
            return;
        }

        binding.keyboardAcc.setTranslationY(keyboardAccHeight);
        binding.keyboardAcc.setVisibility(View.VISIBLE);

        binding.keyboardAcc.animate()
                .setStartDelay(200)
                .setDuration(300)
                .translationY(0)
                .withLayer()
                .setUpdateListener(animation -> {
                    // The outline is recomputed on every frame so it follows the translated view.
                    binding.keyboardAcc.invalidateOutline();
                })
                .start();
    }

    public final void hideKeyboardAccView() {
        binding.keyboardAcc.setVisibility(View.GONE);
    }

    /**
     * The popup and its binding are created on first use and kept. Column count and size are
     * recomputed on every show, because orientation may have changed in between.
     */
    public final void showColorPickerDialog() {
        if (colorPickerDialog == null) {
            colorPickerBinding =
                    DataBindingUtil.inflate(getLayoutInflater(), R.layout.popup_color_picker, null, false);
            colorPickerBinding.setThemeUtil(ThemeUtil.Companion.getInstance());

            colorPickerBinding.recyclerColor.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
            colorPickerBinding.recyclerColor.setAdapter(colorsListAdapter);

            if (ScreenUtils.isTabletScreen(this)) {
                colorPickerDialog =
                        new PopupWindow(colorPickerBinding.getRoot(),
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                colorPickerDialog =
                        new PopupWindow(colorPickerBinding.getRoot(),
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
            }
            colorPickerDialog.setOutsideTouchable(true);
            // Dismissing restores the accessory button: resetKeyboardAccColor when no task is
            // targeted, setKeyboardAccColor otherwise.
            colorPickerDialog.setOnDismissListener(() -> {
                if(targetTask == null){
                    resetKeyboardAccColor();
                } else{
                    setKeyboardAccColor();
                }
            });


            // Tapping the backdrop closes the popup. The empty listener on the card consumes its
            // clicks so they never reach the backdrop.
            colorPickerBinding.popupColor.setOnClickListener(view -> colorPickerDialog.dismiss());
            colorPickerBinding.cardviewColorPicker.setOnClickListener(view -> {
            });
        }

        int col;
        if(ScreenUtils.isTabletScreen(this)){
            col = 4;
        } else if(isOrientationPortrait()){
            col = 4;
        } else{
            col = 8;
        }

        colorPickerBinding.recyclerColor.setLayoutManager(new StaggeredGridLayoutManager(col, StaggeredGridLayoutManager.VERTICAL));

        // The size is 20dp of padding plus 40dp per cell. Example: 4 columns and 16 colours give a
        // width of 20 + 160 = 180dp and a height of 20 + 4*40 = 180dp.
        int width = ScreenUtils.dpToPx(20) + ScreenUtils.dpToPx(40) * col;
        int height = ScreenUtils.dpToPx(20) + ((colorsListAdapter.getItemCount() / col) * ScreenUtils.dpToPx(40));

        if(ScreenUtils.isTabletScreen(this)){
            colorPickerDialog.showAtLocation(binding.containerKeyboardColor, Gravity.CENTER, 0, 0);
            setColorPickerCardViewSize(width, height);
            // Positioning is posted so the popup is laid out first and getLocationOnScreen returns
            // real coordinates.
            colorPickerBinding.cardviewColorPicker.post(ToDoActivity.this::positionColorPickerCardView);
        } else{
            colorPickerDialog.showAtLocation(binding.containerKeyboardColor, Gravity.CENTER, 0, 0);
            setColorPickerCardViewSize(width, height);
            colorPickerBinding.cardviewColorPicker.post(ToDoActivity.this::positionColorPickerCardView);
        }

        binding.containerKeyboardColor.setBackground(ContextCompat.getDrawable(this, R.drawable.keyboard_acc_button_selected));
    }

    public final void hideColorPickerDialog() {
        if (colorPickerDialog != null && colorPickerDialog.isShowing()) {
            colorPickerDialog.dismiss();
        }
    }

    public final void hideAllKeyboardAccessoryPopups() {
        hideColorPickerDialog();
        hideCalendarDialog();
        hideAlarmPickerDialog();
    }

    /**
     * Returns the base padding alone while search is shown or the keyboard is down. With the
     * accessory bar visible, the bar height is added on tablets only. Otherwise the IME height is
     * added. Example: bases 16 and 24 with an IME of 300 give 324.
     */
    public final int calculateDynamicBottomPadding(boolean isSearchViewVisible, boolean isKeyboardVisible,
                                              boolean isKeyboardAccVisible, int imeHeight) {
        int basePadding = Math.max(baseSwipeBottomPadding, baseListBottomPadding);

        if (isSearchViewVisible || !isKeyboardVisible) {
            return basePadding;
        }

        if (isKeyboardAccVisible) {
            return calculatePaddingWithKeyboardAcc(basePadding);
        }

        return basePadding + imeHeight;
    }

    /**
     * Phones add nothing here; only tablets add the accessory bar height.
     */
    public final int calculatePaddingWithKeyboardAcc(int baseBottomPadding) {
        int paddingToAdd = 0;

        // Tablet
        if (ScreenUtils.isTabletScreen(this)) {
            int keyboardAccHeight = getKeyboardAccHeight();
            paddingToAdd = keyboardAccHeight;
        }

        return baseBottomPadding + paddingToAdd;
    }

    /**
     * getHeight is 0 before the first layout, so an estimate is used instead. It is 1 + 48 + 1 dp
     * plus the input row height, or 48dp for that row if it is unmeasured too, for 98dp in total.
     */
    public final int getKeyboardAccHeight() {
        int measuredHeight = binding.keyboardAcc.getHeight();
        if (measuredHeight > 0) {
            return measuredHeight;
        }

        int keyboardAccHeight = ScreenUtils.dpToPx(1)
                + ScreenUtils.dpToPx(48) + ScreenUtils.dpToPx(1)
                + (binding.containerKeyboardInput.getHeight() > 0 ? binding.containerKeyboardInput.getHeight() : ScreenUtils.dpToPx(48));

        return keyboardAccHeight;
    }

    public final void setupKeyboardVisibilityBackup() {
        // Fires on every layout pass. updatePaddingForKeyboardAcc skips setPadding when the value
        // already matches, so it does not keep requesting layout.
        binding.keyboardAcc.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            updatePaddingForKeyboardAcc();
        });

        if (ScreenUtils.isTabletScreen(this)) {
            setupTabletKeyboardDetection();
        }
    }

    /**
     * Infers keyboard state from changes in root height. The first pass only records a baseline. A
     * change over 100dp counts, and a shrink means the keyboard is shown. Smaller changes are
     * ignored and leave the baseline as it was.
     */
    public final void setupTabletKeyboardDetection() {
        final View rootView = binding.getRoot();

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public int previousHeight = 0;

            @Override
            public void onGlobalLayout() {
                int currentHeight = rootView.getHeight();

                if (previousHeight == 0) {
                    previousHeight = currentHeight;
                    return;
                }

                int heightDifference = Math.abs(currentHeight - previousHeight);
                int threshold = ScreenUtils.dpToPx(100);

                if (heightDifference > threshold) {
                    boolean wasKeyboardShowing = isKeyboardShowingByGlobalLayout;
                    isKeyboardShowingByGlobalLayout = currentHeight < previousHeight;
                    previousHeight = currentHeight;
                }
            }
        });
    }

    public final void updatePaddingForKeyboardAcc() {
        // Acts only on tablets and only while the accessory bar is visible.
        if (!ScreenUtils.isTabletScreen(this) || binding.keyboardAcc.getVisibility() != View.VISIBLE) {
            return;
        }

        int basePadding = Math.max(baseSwipeBottomPadding, baseListBottomPadding);
        int keyboardAccHeight = getKeyboardAccHeight();
        int newPadding = basePadding + keyboardAccHeight;

        // setPadding is skipped when the padding is unchanged, because this runs from a global
        // layout listener.
        if (binding.listTask.getPaddingBottom() != newPadding) {
            binding.listTask.setPadding(
                    binding.listTask.getPaddingLeft(),
                    binding.listTask.getPaddingTop(),
                    binding.listTask.getPaddingRight(),
                    newPadding
            );
        }
    }

    public final void resetPaddingToDefault() {
        int basePadding = Math.max(baseSwipeBottomPadding, baseListBottomPadding);

        if (binding.listTask.getPaddingBottom() != basePadding) {
            binding.listTask.setPadding(
                    binding.listTask.getPaddingLeft(),
                    binding.listTask.getPaddingTop(),
                    binding.listTask.getPaddingRight(),
                    basePadding
            );
        }
    }

    public void setColorPickerCardViewSize(int width, int height) {
        if (colorPickerBinding != null && colorPickerBinding.cardviewColorPicker != null) {
            ViewGroup.LayoutParams layoutParams = colorPickerBinding.cardviewColorPicker.getLayoutParams();
            layoutParams.width = width;  // 픽셀 단위
            layoutParams.height = height;
            colorPickerBinding.cardviewColorPicker.setLayoutParams(layoutParams);
        }
    }

    /**
     * Converts screen positions into popup coordinates and aligns the card's right edge with the
     * colour button's right edge. The margins are measured to the screen's bottom and right edges,
     * which matches the parent only because the popup is MATCH_PARENT.
     */
    public final void positionColorPickerCardView() {
        if (colorPickerBinding == null || colorPickerBinding.cardviewColorPicker == null) {
            return;
        }
        int[] popColorLocation = new int[2];
        int[] keyboardColorLocation = new int[2];

        colorPickerBinding.popupColor.getLocationOnScreen(popColorLocation);
        binding.containerKeyboardColor.getLocationOnScreen(keyboardColorLocation);

        int screenHeight = (int) getResources().getDisplayMetrics().heightPixels;
        int screenWidth = (int) getResources().getDisplayMetrics().widthPixels;

        // position of the color button relative to the popup
        int containerLeft = keyboardColorLocation[0] - popColorLocation[0];
        int containerTop = keyboardColorLocation[1] - popColorLocation[1];

        int containerBottom = containerTop + binding.containerKeyboardColor.getHeight();
        int distanceBottom = screenHeight - popColorLocation[1] - containerBottom;

        int containerRight = containerLeft + binding.containerKeyboardColor.getWidth();
        int distanceRight = screenWidth - popColorLocation[0] - containerRight;

        int marginBottom;
        if(ScreenUtils.isTabletScreen(this)){
            // On tablets the card's bottom sits 6dp above the button's top. On phones it sits 10dp
            // below the button's bottom.
            marginBottom = distanceBottom + ScreenUtils.dpToPx(6) + binding.containerKeyboardColor.getHeight();
        } else{
            marginBottom = distanceBottom - ScreenUtils.dpToPx(10);
        }

        int marginRight = distanceRight;

        // layout params
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) colorPickerBinding.cardviewColorPicker.getLayoutParams();

        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;

        layoutParams.bottomMargin = marginBottom;
        layoutParams.rightMargin = marginRight;

        colorPickerBinding.cardviewColorPicker.setLayoutParams(layoutParams);
    }

    public final void showCalendarDialog() {
        binding.containerKeyboardCalendar.setBackground(ContextCompat.getDrawable(this,
                            R.drawable.keyboard_acc_button_selected));
        // Does nothing when the popup has not been created or is already showing; only the button
        // highlight changes.
        if (calendarPopupWindow != null && !calendarPopupWindow.isShowing()) {
            calendarPopupWindow.updateWeekdayText();
            calendarPopupWindow.updateAppearance();

            // 0L means no target date is selected.
            calendarPopupWindow.setTargetDate(targetTask.isTarget() ? targetTask.getTargetDate() : 0L);
            calendarPopupWindow.showAtLocation(binding.containerKeyboardCalendar, Gravity.CENTER, 0, 0);

            // Set specific sizes based on screen type
            if (ScreenUtils.isTabletScreen(this)) {
                calendarPopupWindow.setCardViewSize(ScreenUtils.dpToPx(440), ViewGroup.LayoutParams.WRAP_CONTENT);
            } else if(isOrientationPortrait()){
                calendarPopupWindow.setCardViewSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else{
                calendarPopupWindow.setCardViewSize(ScreenUtils.dpToPx(440), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

}

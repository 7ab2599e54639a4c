/*
 * Lets the user configure one home-screen widget (group, theme, text size, background
 * transparency, completion method and how completed tasks show) while a mock widget shows the
 * result live. onCreate runs initialize first, which sets defaults, builds the option lists, wires
 * every picker and then overwrites the defaults with values saved for this widget id.
 * readGroupList then loads the groups off the main thread and, back on it, rebuilds the group
 * list, selects every saved option and redraws the preview. The index fields are the shared state:
 * the picker callbacks write them, and updateWidgetPreview and saveWidgetSettings read them.
 * Settings are saved through createWidget, which the back button calls, or in onStop if the
 * activity stops without it.
 */
package com.jalvitro.doiap.main.widget.configure;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseActivity;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.manager.FlavorManager;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.settings.theme.SpringTheme;
import com.jalvitro.doiap.main.settings.theme.Theme;
import com.jalvitro.doiap.main.util.AppExecutors;
import com.jalvitro.doiap.main.util.EdgeToEdgeManager;
import com.jalvitro.doiap.main.util.ScreenUtils;
import com.jalvitro.doiap.main.util.ThemeUtil;
import com.jalvitro.doiap.main.widget.WidgetPreferenceUtil;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DoWidgetConfigureActivity extends BaseActivity {

	/**
	 * Preview backgrounds indexed by themeIndex, which holds the stored theme index rather than
	 * the list position, so themeIndex must stay within these six entries.
	 */
	public final int[] PREVIEW_BG_RES = new int[] {
		R.drawable.widget_bg_theme1,
		R.drawable.widget_bg_theme2,
		R.drawable.widget_bg_theme3,
		R.drawable.widget_bg_theme4,
		R.drawable.widget_bg_theme5,
		R.drawable.widget_bg_theme6,
	};

	/**
	 * Zero is AppWidgetManager.INVALID_APPWIDGET_ID, so without an id in the launch extras nothing
	 * is ever saved.
	 */
	public int appWidgetId = 0;

	/**
	 * Stored theme index; the theme list position differs and is converted with the flavor's
	 * getSavedIndexAt and getPositionOf.
	 */
	public int themeIndex;
	public int textSizeIndex;
	/**
	 * Position in itemsGroup and in the group option list, which line up once readGroupList has
	 * run.
	 */
	public int groupIndex = 0;
	/**
	 * Transparency in percent: the preview alpha is (100 - alphaValue) / 100.
	 */
	public int alphaValue;
	public int completeMethod;
	/**
	 * Only this field and groupIndex get their default here; initialize sets the other defaults
	 * before reading saved values.
	 */
	public int completedTask = 2;
	public String groupId;
	public String groupName;
	public List<Group> itemsGroup;

	public ArrayList<WidgetPreviewItem> itemsPreviewToday;
	public ArrayList<WidgetPreviewItem> itemsPreviewColored;
	public ArrayList<WidgetPreviewItem> itemsPreview;
	public ArrayList<WidgetOptionItem> itemsGroupName;
	public ArrayList<WidgetOptionItem> itemsTheme;
	public ArrayList<WidgetOptionItem> itemsTextSize;
	public ArrayList<WidgetOptionItem> itemsComplete;
	public ArrayList<WidgetOptionItem> itemsCompletedTask;

	public ImageView ivLaunch;
	public ImageView ivAdd;
	public ImageView ivSetting;
	public View viewWidgetBg;
	public View viewSeparator;
	public TextView tvGroup;
	public TextView tvDate;

	public RecyclerView rvGroup;
	public RecyclerView rvTheme;
	public RecyclerView rvTextSize;
	public RecyclerView rvComplete;
	public RecyclerView rvCompletedTask;
	public RecyclerView rvPreview;

	public WidgetPreviewRecyclerAdapter adapterPreview;
	public WidgetOptionRecyclerAdapter adapterGroup;
	public WidgetOptionRecyclerAdapter adapterTheme;
	public WidgetOptionRecyclerAdapter adapterTextSize;
	public WidgetOptionRecyclerAdapter adapterComplete;
	public WidgetOptionRecyclerAdapter adapterCompletedTask;

	public Slider sliderAlpha;
	public TextView tvAlphaValue;

	public AppExecutors executors;
	/**
	 * Set by createWidget so that onStop, which runs after finish, does not save a second time.
	 */
	public boolean isWidgetCreated = false;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Phones are locked to portrait; tablets keep their normal rotation.
		super.onCreate(savedInstanceState);

		if(!ScreenUtils.isTabletScreen(this))
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.activity_settings_widget);

		// Back never leaves without saving: it always goes through createWidget, which reports
		// RESULT_OK.
		OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				createWidget();
			}
		};
		getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

		// Must run before readGroupList, whose callback uses the adapters built here and the
		// groupId read from saved data.
		initialize();
		readGroupList();
	}

	@Override
	public void setupEdgeToEdge() {
		EdgeToEdgeManager.setupForDarkBackground(this);
		// Applies system-bar and keyboard insets as padding to the content root when it exists.
		View rootView = findViewById(android.R.id.content);
		if(rootView != null) {
			EdgeToEdgeManager.applySystemBarsAndImePadding(rootView, true, true, true, true);
		}
	}

	@Override
	public void updateSystemBarsForCurrentTheme() {
		EdgeToEdgeManager.updateSystemBarsForDarkBackground(this);
	}

	/**
	 * Defaults are set first so that any key missing from the saved data keeps them, e.g. a widget
	 * saved without "alphaValue" starts at 10%.
	 */
	private void initialize() {
		groupId = "GROUP_ID_ALL";
		groupName = getString(R.string.group_all_name);
		themeIndex = 0;
		textSizeIndex = 1;
		completeMethod = 1;
		alphaValue = 10;

		itemsPreview = getPreviewItems();
		itemsPreviewColored = getColoredPreviewItems();
		itemsPreviewToday = getTodayPreviewItems();

		itemsGroup = new ArrayList<>();

		itemsGroupName = new ArrayList<>();
		// Placeholder so the group picker shows an entry before the groups load; readGroupList
		// clears it.
		itemsGroupName.add(new WidgetOptionItem(getString(R.string.group_all_name), "GROUP_ID_ALL"));

		itemsTheme = new ArrayList<>();
		// The theme rows come from the flavor's own enum, so list positions match that enum's
		// order.
		if(FlavorManager.sharedInstance().isSpringStyle()) {
			for(SpringTheme theme: SpringTheme.values()) {
				itemsTheme.add(new WidgetOptionItem(theme.displayName));
			}
		} else {
			for(Theme theme: Theme.values()) {
				itemsTheme.add(new WidgetOptionItem(theme.displayName));
			}
		}

		itemsTextSize = new ArrayList<>();
		String[] textSize = getResources().getStringArray(R.array.widget_text_size);
		for(String tmp: textSize) {
			itemsTextSize.add(new WidgetOptionItem(tmp));
		}

		itemsComplete = new ArrayList<>();
		String[] complete = getResources().getStringArray(R.array.widget_complete_method);
		for(String tmp: complete) {
			itemsComplete.add(new WidgetOptionItem(tmp));
		}

		itemsCompletedTask = new ArrayList<>();
		String[] completedTasks = getResources().getStringArray(R.array.widget_completed_task);
		for(String tmp: completedTasks) {
			itemsCompletedTask.add(new WidgetOptionItem(tmp));
		}

		viewWidgetBg = findViewById(R.id.view_bg);
		viewSeparator = findViewById(R.id.separator);
		tvGroup = findViewById(R.id.tv_group);
		tvDate = findViewById(R.id.tv_date);
		ivLaunch = findViewById(R.id.iv_launch);
		ivAdd = findViewById(R.id.iv_add);
		ivSetting = findViewById(R.id.iv_setting);

		rvGroup = findViewById(R.id.recycler_group);
		adapterGroup = new WidgetOptionRecyclerAdapter(this, itemsGroupName, rvGroup, true);
		// Clears focus from the picker on touch and returns false so normal scrolling and clicks
		// still happen.
		rvGroup.setOnTouchListener((view, motionEvent) -> {
			rvGroup.clearFocus();
			return false;
		});
		adapterGroup.setOnItemClickListener((view, position) -> {
			runOnUiThread(() -> {
				groupIndex = position;
				adapterGroup.setSelectedIndex(groupIndex);
				// Until groups load, itemsGroup is empty while the placeholder row can still be
				// tapped, so this branch shows the standard sample rows instead of indexing past
				// the end.
				if(groupIndex >= itemsGroup.size()) {
					adapterPreview.setItems(itemsPreview);
				} else if(itemsGroup.get(groupIndex).getGroupID().equals("GROUP_ID_TODAY")) {
					adapterPreview.setItems(itemsPreviewToday);
				} else if(itemsGroup.get(groupIndex).getGroupID().equals("GROUP_ID_COLOR")) {
					adapterPreview.setItems(itemsPreviewColored);
				} else {
					adapterPreview.setItems(itemsPreview);
				}
				rvGroup.getLayoutManager().smoothScrollToPosition(rvGroup, null, groupIndex);
				updateWidgetPreview();
			});
		});
		rvGroup.setAdapter(adapterGroup);

		rvPreview = findViewById(R.id.recycler_list);
		adapterPreview = new WidgetPreviewRecyclerAdapter(this, itemsPreview, rvPreview);
		rvPreview.setAdapter(adapterPreview);
		// Intercepting every event means the preview neither scrolls nor lets its rows react; it
		// is display only.
		rvPreview.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
			@Override
			public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
				return true;
			}
		});

		rvTheme = findViewById(R.id.recycler_theme);
		adapterTheme = new WidgetOptionRecyclerAdapter(this, itemsTheme, rvTheme, true);
		rvTheme.setOnTouchListener((view, motionEvent) -> {
			rvTheme.clearFocus();
			return false;
		});
		adapterTheme.setOnItemClickListener((view, position) -> {
			runOnUiThread(() -> {
				// The tapped row position is converted to the stored theme index, which the
				// preview and PREVIEW_BG_RES use, while the picker keeps highlighting the
				// position.
				themeIndex = FlavorManager.sharedInstance().isSpringStyle() ? SpringTheme.getSavedIndexAt(position) : Theme.getSavedIndexAt(position);
				adapterPreview.setThemeIndex(themeIndex);
				adapterTheme.setSelectedIndex(position);
				rvTheme.getLayoutManager().smoothScrollToPosition(rvTheme, null, position);
				updateWidgetPreview();
			});
		});
		rvTheme.setAdapter(adapterTheme);

		rvTextSize = findViewById(R.id.recycler_text_size);
		adapterTextSize = new WidgetOptionRecyclerAdapter(this, itemsTextSize, rvTextSize, true);
		rvTextSize.setOnTouchListener((view, motionEvent) -> {
			rvTextSize.clearFocus();
			return false;
		});
		adapterTextSize.setOnItemClickListener((view, position) -> {
			runOnUiThread(() -> {
				textSizeIndex = position;
				adapterPreview.setTextSizeIndex(textSizeIndex);
				adapterTextSize.setSelectedIndex(textSizeIndex);
				rvTextSize.getLayoutManager().smoothScrollToPosition(rvTextSize, null, textSizeIndex);
				updateWidgetPreview();
			});
		});
		rvTextSize.setAdapter(adapterTextSize);

		tvAlphaValue = findViewById(R.id.tv_alpha_value);
		// Shown as a percentage, e.g. 10 becomes "10%".
		tvAlphaValue.setText(String.format("%d%%", alphaValue));
		sliderAlpha = findViewById(R.id.slider_alpha);
		sliderAlpha.setValue(alphaValue);
		sliderAlpha.addOnChangeListener((slider, value, fromUser) -> {
			// The slider gives a float; the cast drops the fraction, so 37.8 becomes 37.
			alphaValue = (int) value;
			tvAlphaValue.setText(String.format("%d%%", alphaValue));
			updateWidgetPreview();
		});

		rvComplete = findViewById(R.id.recycler_complete);
		adapterComplete = new WidgetOptionRecyclerAdapter(this, itemsComplete, rvComplete, false);
		rvComplete.setOnTouchListener((view, motionEvent) -> {
			rvComplete.clearFocus();
			return false;
		});
		// The completion method and completed-task pickers change only stored values and do not
		// redraw the preview.
		adapterComplete.setOnItemClickListener((view, position) -> {
			runOnUiThread(() -> {
				completeMethod = position;
				adapterComplete.setSelectedIndex(completeMethod);
				rvComplete.getLayoutManager().smoothScrollToPosition(rvComplete, null, completeMethod);
			});
		});
		rvComplete.setAdapter(adapterComplete);

		rvCompletedTask = findViewById(R.id.recycler_completed_task);
		adapterCompletedTask = new WidgetOptionRecyclerAdapter(this, itemsCompletedTask, rvCompletedTask, false);
		rvCompletedTask.setOnTouchListener((view, motionEvent) -> {
			rvCompletedTask.clearFocus();
			return false;
		});
		adapterCompletedTask.setOnItemClickListener((view, position) -> {
			runOnUiThread(() -> {
				completedTask = position;
				adapterCompletedTask.setSelectedIndex(completedTask);
				rvCompletedTask.getLayoutManager().smoothScrollToPosition(rvCompletedTask, null, completedTask);
			});
		});
		rvCompletedTask.setAdapter(adapterCompletedTask);

		Bundle extrasBundle = getIntent().getExtras();
		if(extrasBundle != null) {
			// A missing id falls back to INVALID_APPWIDGET_ID, which skips loading and later makes
			// saveWidgetSettings do nothing.
			appWidgetId = extrasBundle.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

			if(appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
				Map<String, String> data = WidgetPreferenceUtil.loadData(appWidgetId);

				// Each key overrides its default only if present; a value that is not an integer
				// string makes Integer.parseInt throw NumberFormatException.
				if(data != null && data.containsKey("themeIndex")) themeIndex = Integer.parseInt(data.get("themeIndex"));
				if(data != null && data.containsKey("textSizeIndex")) textSizeIndex = Integer.parseInt(data.get("textSizeIndex"));
				if(data != null && data.containsKey("alphaValue")) alphaValue = Integer.parseInt(data.get("alphaValue"));
				if(data != null && data.containsKey("groupId")) groupId = data.get("groupId");
				if(data != null && data.containsKey("groupName")) groupName = data.get("groupName");
				if(data != null && data.containsKey("completeMethod")) completeMethod = Integer.parseInt(data.get("completeMethod"));
				if(data != null && data.containsKey("completedTask")) completedTask = Integer.parseInt(data.get("completedTask"));
			}
		}

		// The cancel result stays in place unless createWidget replaces it with RESULT_OK and the
		// widget id.
		setResult(RESULT_CANCELED);

		TextView tvTitle = findViewById(R.id.tv_title);
		tvTitle.setText(getString(R.string.text_widget_settings_title));

	}

	/**
	 * The group query runs on the disk executor; all UI and field updates go back to the main
	 * thread.
	 */
	public final void readGroupList() {
		executors = new AppExecutors();
		executors.diskIO().execute(() -> {
			List<Group> groups = BaseApp.sharedInstance().getRepository().getWidgetGroups();
			// Activity.runOnUiThread runs at once on the main thread, so the selectDefault calls
			// below run in order within this block.
			runOnUiThread(() -> {
				itemsGroup = groups;
				if(itemsGroupName == null) itemsGroupName = new ArrayList<>();
				itemsGroupName.clear();
				for(Group group: itemsGroup) {
					itemsGroupName.add(new WidgetOptionItem(group.getGroupName(), groupId));
				}
				adapterGroup.notifyDataSetChanged();

				// Selection runs after the list refresh so the saved groupId is looked up in the
				// loaded groups.
				selectDefaultGroup();
				selectDefaultTheme();
				selectDefaultTextSize();
				selectDefaultAlpha();
				selectDefaultCompleteMethod();
				selectDefaultCompletedTask();
				updateWidgetPreview();
			});
		});
	}

	/**
	 * Linear search for the saved groupId; with no match, groupIndex keeps its earlier value, 0 at
	 * first. E.g. groups [Today, All] with groupId "GROUP_ID_ALL" give index 1.
	 */
	public final void selectDefaultGroup() {
		runOnUiThread(() -> {
			for(int i = 0; i < itemsGroup.size(); i++) {
				if(itemsGroup.get(i).getGroupID().equals(groupId)) {
					groupIndex = i;
					break;
				}
			}

			adapterGroup.setSelectedIndex(groupIndex);
			rvGroup.getLayoutManager().smoothScrollToPosition(rvGroup, null, groupIndex);
		});
	}

	public final void selectDefaultTheme() {
		runOnUiThread(() -> {
			// Turns the stored theme index back into the position to highlight in the theme
			// picker.
			int newIndex = FlavorManager.sharedInstance().isSpringStyle() ? SpringTheme.getPositionOf(themeIndex) : Theme.getPositionOf(themeIndex);
			adapterTheme.setSelectedIndex(newIndex);
			adapterPreview.setThemeIndex(themeIndex);
			rvTheme.getLayoutManager().smoothScrollToPosition(rvTheme, null, newIndex);
		});
	}

	public final void selectDefaultTextSize() {
		runOnUiThread(() -> {
			adapterTextSize.setSelectedIndex(textSizeIndex);
			adapterPreview.setTextSizeIndex(textSizeIndex);
			adapterTextSize.setSelectedIndex(textSizeIndex);
			rvTextSize.getLayoutManager().smoothScrollToPosition(rvTextSize, null, textSizeIndex);
		});
	}

	public final void selectDefaultAlpha() {
		runOnUiThread(() -> {
			sliderAlpha.setValue(alphaValue);
			tvAlphaValue.setText(String.format("%d%%", alphaValue));
			updateWidgetPreview();
		});
	}

	public final void selectDefaultCompleteMethod() {
		runOnUiThread(() -> {
			adapterComplete.setSelectedIndex(completeMethod);
			rvComplete.getLayoutManager().smoothScrollToPosition(rvComplete, null, completeMethod);
		});
	}

	public final void selectDefaultCompletedTask() {
		runOnUiThread(() -> {
			adapterCompletedTask.setSelectedIndex(completedTask);
			rvCompletedTask.getLayoutManager().smoothScrollToPosition(rvCompletedTask, null, completedTask);
		});
	}

	/**
	 * Returns without writing when there is no valid widget id or the group index is outside the
	 * loaded list, e.g. when the activity stops before the groups arrive.
	 */
	public final void saveWidgetSettings() {
		if(appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) return;
		if(itemsGroup == null || itemsGroup.isEmpty() || groupIndex < 0 || groupIndex >= itemsGroup.size()) return;

		Map<String, String> data = new HashMap<>();
		data.put("themeIndex", Integer.toString(themeIndex));
		data.put("textSizeIndex", Integer.toString(textSizeIndex));
		data.put("alphaValue", Integer.toString(alphaValue));
		// The group id and name come from the loaded group at groupIndex, not from the groupId and
		// groupName fields.
		data.put("groupId", itemsGroup.get(groupIndex).getGroupID());
		data.put("groupName", itemsGroup.get(groupIndex).getVisibleGroupName(false));
		data.put("completeMethod", Integer.toString(completeMethod));
		data.put("completedTask", Integer.toString(completedTask));
		WidgetPreferenceUtil.putItem(appWidgetId, data);

		// Asks the app to refresh its widgets so the saved settings take effect.
		BaseApp.sharedInstance().sendAppWidgetUpdateBroadcast();
	}

	public final void createWidget() {
		// Set before saving so that onStop, reached through finish, skips its own save.
		isWidgetCreated = true;
		saveWidgetSettings();

		Intent resultValue = new Intent();
		// Returns the widget id with RESULT_OK, as the app-widget configuration flow expects.
		resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		setResult(RESULT_OK, resultValue);

		finish();
	}

	@Override
	public void onStop() {
		super.onStop();

		// Keeps the choices when the activity stops without going through createWidget, e.g. when
		// the user switches apps.
		if(!isWidgetCreated) saveWidgetSettings();
	}

	/**
	 * Rebuilds every part of the mock widget from the current index fields, so each change handler
	 * only needs to set its field and call this.
	 */
	public final void updateWidgetPreview() {
		runOnUiThread(() -> {
			if(tvGroup != null && itemsGroup != null && !itemsGroup.isEmpty()) {
				String groupNamePref = itemsGroup.get(groupIndex).getGroupName();
				// The "defaultGroupName" value is replaced with the localized default group name.
				if(groupNamePref.equals("defaultGroupName")) groupNamePref = getString(R.string.group_default_name);

				String group;
				// Appends the preview adapter's item count in parentheses unless the
				// "groupShowNumber" preference is 0.
				if(PreferencesManager.sharedInstance().getInt("groupShowNumber", 1) == 0)
					group = groupNamePref;
				else
					group = groupNamePref + " (" + adapterPreview.getItemCount() + ")";
				tvGroup.setText(group);
			}
			if(tvDate != null) {
				tvDate.setText(getDateText());
				tvDate.setVisibility(View.VISIBLE);
			}
			if(viewWidgetBg != null) {
				viewWidgetBg.setBackground(getDrawable(PREVIEW_BG_RES[themeIndex]));
				// Turns transparency into opacity: alphaValue 30 gives alpha 0.7, and 0 gives
				// fully opaque.
				viewWidgetBg.setAlpha((float) (100 - alphaValue) / 100);
			}

			if(tvGroup != null && tvDate != null) {
				tvGroup.setTextColor(ThemeUtil.Companion.getInstance().getWidgetGroupTextColor(themeIndex));
				tvDate.setTextColor(ThemeUtil.Companion.getInstance().getWidgetGroupTextColor(themeIndex));
				ivLaunch.setImageResource(R.drawable.widget_icon_open_w);
				ivAdd.setImageResource(R.drawable.widget_icon_add_w);
				ivSetting.setImageResource(R.drawable.widget_icon_setting_w);
				// Theme index 4 tints the three icons white and uses the white separator; every
				// other theme clears the tint and uses the black separator.
				if(themeIndex == 4) {
					ivLaunch.setColorFilter(getColor(R.color.color_white));
					ivAdd.setColorFilter(getColor(R.color.color_white));
					ivSetting.setColorFilter(getColor(R.color.color_white));
				} else {
					ivLaunch.clearColorFilter();
					ivAdd.clearColorFilter();
					ivSetting.clearColorFilter();
				}
			}

			// bottom icon enable
			ivLaunch.setVisibility(View.VISIBLE);

			// widget separator line
			if(viewSeparator != null) {
				viewSeparator.setBackgroundColor(getColor(themeIndex == 4 ? R.color.color_white_a10 : R.color.color_black_a10));
			}

			// recycler widget preview data
			if(adapterPreview != null && itemsGroup != null && groupIndex >= 0 && groupIndex < itemsGroup.size()) {
				String groupID = itemsGroup.get(groupIndex).getGroupID();
				if(groupID.equals("GROUP_ID_TODAY")) {
					adapterPreview.setItems(itemsPreviewToday);
				} else if(groupID.equals("GROUP_ID_COLOR")) {
					adapterPreview.setItems(itemsPreviewColored);
				} else {
					adapterPreview.setItems(itemsPreview);
				}
				adapterPreview.notifyDataSetChanged();
			}

			if(adapterTheme != null) adapterTheme.notifyDataSetChanged();
			if(adapterGroup != null) adapterGroup.notifyDataSetChanged();
			if(adapterTextSize != null) adapterTextSize.notifyDataSetChanged();
			if(adapterComplete != null) adapterComplete.notifyDataSetChanged();
		});
	}

	/**
	 * Formats the header date using the best weekday, month name and day pattern for the locale.
	 */
	public final String getDateText() {
		Locale systemLocale = getSystemLocale();
		String pattern = DateFormat.getBestDateTimePattern(systemLocale, "EEEEMMMMd");
		SimpleDateFormat sdf = new SimpleDateFormat(pattern, systemLocale);

		LocalDate currentDate = LocalDate.now();
		if(itemsGroup != null && groupIndex >= 0 && groupIndex < itemsGroup.size()) {
			// The Tomorrow group shows the next day's date.
			if("GROUP_ID_TOMORROW".equals(itemsGroup.get(groupIndex).getGroupID())) {
				currentDate = currentDate.plusDays(1);
			}
		}

		// SimpleDateFormat needs a Date, so the local date is converted at the start of that day
		// in the device zone.
		Date startDate = Date.from(currentDate.atStartOfDay(ZoneId.systemDefault()).toInstant());
		return sdf.format(startDate);
	}

	/**
	 * Reads the device-wide locale from system resources, not the app's own configuration.
	 */
	public final Locale getSystemLocale() {
		return Resources.getSystem().getConfiguration().getLocales().get(0);
	}

	/**
	 * Builds five sample rows for ordinary groups; the first argument differs by flavor and the
	 * third is the due label.
	 */
	public final ArrayList<WidgetPreviewItem> getPreviewItems() {
		ArrayList<WidgetPreviewItem> items = new ArrayList<>();

		// Due labels are two and five days ahead as month/day; Calendar.MONTH counts from 0, hence
		// the +1, so January 30 plus two days gives "2/1".
		Calendar cal5d = Calendar.getInstance();
		cal5d.add(Calendar.DATE, 2);

		Calendar cal10d = Calendar.getInstance();
		cal10d.add(Calendar.DATE, 5);

		if(!FlavorManager.sharedInstance().isSpringStyle()) {
			items.add(new WidgetPreviewItem(0, getString(R.string.text_widget_sample_content_1), (cal5d.get(Calendar.MONTH) + 1) + "/" + cal5d.get(Calendar.DATE)));
			items.add(new WidgetPreviewItem(3, getString(R.string.text_widget_sample_content_2), getString(R.string.text_today)));
			// An empty label gives a row with no due date.
			items.add(new WidgetPreviewItem(0, getString(R.string.text_widget_sample_content_3), ""));
			items.add(new WidgetPreviewItem(2, getString(R.string.text_widget_sample_content_4), (cal5d.get(Calendar.MONTH) + 1) + "/" + cal5d.get(Calendar.DATE)));
			items.add(new WidgetPreviewItem(0, getString(R.string.text_widget_sample_content_5), (cal10d.get(Calendar.MONTH) + 1) + "/" + cal10d.get(Calendar.DATE)));
		} else {
			items.add(new WidgetPreviewItem(0, getString(R.string.text_widget_sample_content_1), (cal5d.get(Calendar.MONTH) + 1) + "/" + cal5d.get(Calendar.DATE)));
			items.add(new WidgetPreviewItem(2, getString(R.string.text_widget_sample_content_2), getString(R.string.text_today)));
			items.add(new WidgetPreviewItem(4, getString(R.string.text_widget_sample_content_3), ""));
			items.add(new WidgetPreviewItem(0, getString(R.string.text_widget_sample_content_4), (cal5d.get(Calendar.MONTH) + 1) + "/" + cal5d.get(Calendar.DATE)));
			items.add(new WidgetPreviewItem(1, getString(R.string.text_widget_sample_content_5), (cal10d.get(Calendar.MONTH) + 1) + "/" + cal10d.get(Calendar.DATE)));
		}

		return items;
	}

	/**
	 * Builds four sample rows for the Color group, with the same month/day due-label format two
	 * days ahead.
	 */
	public final ArrayList<WidgetPreviewItem> getColoredPreviewItems() {
		ArrayList<WidgetPreviewItem> items = new ArrayList<>();

		Calendar cal5d = Calendar.getInstance();
		cal5d.add(Calendar.DATE, 2);

		if(!FlavorManager.sharedInstance().isSpringStyle()) {
			items.add(new WidgetPreviewItem(2, getString(R.string.text_widget_sample_content_1), (cal5d.get(Calendar.MONTH) + 1) + "/" + cal5d.get(Calendar.DATE)));
			items.add(new WidgetPreviewItem(11, getString(R.string.text_widget_sample_content_2), getString(R.string.text_today)));
			items.add(new WidgetPreviewItem(2, getString(R.string.text_widget_sample_content_3), ""));
			items.add(new WidgetPreviewItem(14, getString(R.string.text_widget_sample_content_4), ""));
		} else {
			items.add(new WidgetPreviewItem(2, getString(R.string.text_widget_sample_content_1), (cal5d.get(Calendar.MONTH) + 1) + "/" + cal5d.get(Calendar.DATE)));
			items.add(new WidgetPreviewItem(4, getString(R.string.text_widget_sample_content_2), getString(R.string.text_today)));
			items.add(new WidgetPreviewItem(5, getString(R.string.text_widget_sample_content_3), ""));
			items.add(new WidgetPreviewItem(3, getString(R.string.text_widget_sample_content_4), ""));
		}

		return items;
	}

	/**
	 * Builds three sample rows for the Today group, none with a due label; the last row is the
	 * same in both flavors.
	 */
	public final ArrayList<WidgetPreviewItem> getTodayPreviewItems() {
		ArrayList<WidgetPreviewItem> items = new ArrayList<>();
		if(!FlavorManager.sharedInstance().isSpringStyle()) {
			items.add(new WidgetPreviewItem(3, getString(R.string.text_widget_sample_content_1), ""));
			items.add(new WidgetPreviewItem(2, getString(R.string.text_widget_sample_content_2), ""));
		} else {
			items.add(new WidgetPreviewItem(2, getString(R.string.text_widget_sample_content_1), ""));
			items.add(new WidgetPreviewItem(4, getString(R.string.text_widget_sample_content_2), ""));
		}
		items.add(new WidgetPreviewItem(0, getString(R.string.text_widget_sample_content_3), ""));

		return items;
	}

}

package com.jalvitro.doiap.main;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.jalvitro.databinding.ActivityTodoBinding;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseActivity;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.settings.PopupHostActivity;
import com.jalvitro.doiap.main.settings.SettingActivity;
import com.jalvitro.doiap.main.settings.group.edit.GroupEditFragment;
import com.jalvitro.doiap.main.settings.group.management.GroupManagementFragment;
import com.jalvitro.doiap.main.settings.home.SettingHomeFragment;
import com.jalvitro.doiap.main.tasks.TasksAdapter;
import com.jalvitro.doiap.main.tasks.TasksViewModel;
import com.jalvitro.doiap.main.tasks.popup.groups.PopupGroupFragment;
import com.jalvitro.doiap.main.tasks.popup.sort.PopupSortFragment;
import com.jalvitro.doiap.main.tasks.todolist.SwipeDragCallback;
import com.jalvitro.doiap.main.tasks.todolist.TaskEditActionListener;
import com.jalvitro.doiap.main.ui.MovableImageButton;
import com.jalvitro.doiap.main.util.AppExecutors;
import com.jalvitro.doiap.main.util.DLog;
import com.jalvitro.doiap.main.util.FontsLoader;
import com.jalvitro.doiap.main.util.ScreenUtils;
import com.jalvitro.doiap.main.util.SoundPoolPlayer;
import com.jalvitro.doiap.main.util.ThemeUtil;

/**
 * Main task-list screen. It acts as the adapter's data source and edit-action listener, both
 * passed as `this` when the adapter is created.
 */
public class ToDoActivity extends BaseActivity implements TaskEditActionListener, TasksAdapter.TasksAdapterDataSource {

	public ActivityTodoBinding binding;
	public TasksViewModel tasksViewModel;
	public TasksAdapter tasksListAdapter;
	public boolean isSearchShowing = false;

	public AppExecutors executors;
	public PreferencesManager pref;
	public DataRepository repository;
	public SoundPoolPlayer soundPoolPlayer;

	public InputMethodManager imm;

	public ActivityResultLauncher<Intent> groupAddLauncher;
	public ActivityResultLauncher<Intent> groupSelectLauncher;

	public boolean isPaused = false;
	public int baseSwipeBottomPadding = 0;
	public int baseListBottomPadding = 0;
	public int lastItemBottomSpacerPx = 0;

	public boolean isKeyboardShowing;
	public int keyboardHeight;

	/**
	 * Binds helpers, wires insets and keyboard handling, the add button, pull-to-refresh and the
	 * tablet group buttons. `binding` must already be set.
	 */
	private void initialize() {
		binding.setLifecycleOwner(this);
		binding.setThemeUtil(ThemeUtil.Companion.getInstance());
		binding.setFontsLoader(FontsLoader.sharedInstance());

		// The base paddings are read before the insets listener is attached, so they hold the
		// layout's own values and not an inset-adjusted one.
		baseSwipeBottomPadding = binding.swipeLayoutTask.getPaddingBottom();
		baseListBottomPadding = binding.listTask.getPaddingBottom();

// 💡 60dp를 px로 변환하여 미리 저장해 둠
		lastItemBottomSpacerPx = ScreenUtils.dpToPx(60);

// ------------------------------------------------------------------
// 1. 통합 윈도우 인셋 리스너 연결
// ------------------------------------------------------------------
		ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {


			boolean isImeVisible = insets.isVisible(WindowInsetsCompat.Type.ime());
			int imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;

			// The previous state is kept so the ad is toggled only when visibility actually flips,
			// not on every insets pass.
			boolean wasShowing = isKeyboardShowing;
			isKeyboardShowing = isImeVisible;

			// Only a positive height is stored, so `keyboardHeight` keeps the last real keyboard
			// height after the keyboard closes.
			if (imeHeight > 0) {
				keyboardHeight = imeHeight;
			}

// 1. 키보드 툴바(KeyboardAcc) 가시성 체크
			boolean isAccShowing = binding.keyboardAcc.getVisibility() == View.VISIBLE;

// 2. 하단 여백 계산
			int finalBottomPadding = calculateDynamicBottomPadding(
							isSearchShowing,
							isImeVisible,
							isAccShowing,
							imeHeight
			);

// 3. UI 반영 (값이 다를 때만 수행)
			try {
				// Both the refresh layout and the list get the same bottom padding. Each is set
				// only when it differs from the current value.
				if (binding.swipeLayoutTask.getPaddingBottom() != finalBottomPadding) {
					binding.swipeLayoutTask.setPadding(
									binding.swipeLayoutTask.getPaddingLeft(),
									binding.swipeLayoutTask.getPaddingTop(),
									binding.swipeLayoutTask.getPaddingRight(),
									finalBottomPadding
					);
				}

				if (binding.listTask.getPaddingBottom() != finalBottomPadding) {
					binding.listTask.setPadding(
									binding.listTask.getPaddingLeft(),
									binding.listTask.getPaddingTop(),
									binding.listTask.getPaddingRight(),
									finalBottomPadding
					);
				}
			} catch (Throwable ignored) {}

			// If `isKeyboardShowing` is unchanged from `wasShowing`, the ad is left as it is.
			if (wasShowing != isKeyboardShowing) {
				if (isKeyboardShowing) {
					hideAD();
				} else {
					showAD();
				}
			}

			DLog.d("WindowInsets - Keyboard visible: " + isImeVisible + ", height: " + imeHeight);

			// The insets are returned unconsumed, so child views still receive them.
			return insets;
		});

// 💡 키보드 가시성 백업 감지기 등록
		setupKeyboardVisibilityBackup();

		executors = new AppExecutors();
		repository = BaseApp.sharedInstance().getRepository();
		pref = PreferencesManager.sharedInstance();
		soundPoolPlayer = new SoundPoolPlayer(this);

		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		invalidateStatusBarColor();

		resetMovableMenus();

		// A draw listener runs on every frame the tree draws, so `resetFabTopper()` runs that
		// often.
		binding.fabAdd.getViewTreeObserver()
						.addOnDrawListener(() -> resetFabTopper());

		binding.fabAdd.setActionListener(new MovableImageButton.MovableImageButtonActionListener() {
			@Override
			public void onInitCompleted() {
				// Init may complete after the activity has paused, so the button follows
				// `isPaused` rather than always showing.
				if(isPaused) {
					hideFloatingButton();
				} else {
					showFloatingButton();
				}
			}
		});
		binding.fabAdd.setOnClickListener(view -> {
			onNewTask();
		});

		View ivFabTopper = binding.ivFabTopper;
		if (ivFabTopper != null) {
			ivFabTopper.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> resetFabTopper());
		}

		// Pull-to-refresh is enabled only for a logged-in user at this moment.
		binding.swipeLayoutTask.setEnabled(FirebaseManager.sharedInstance().isUserLogined());
		binding.swipeLayoutTask.setColorSchemeResources(R.color.md_theme_light_primary);
		binding.swipeLayoutTask.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Login is checked again on each pull because it can change after enabling.
				// Without it the spinner would be left spinning.
				if (!FirebaseManager.sharedInstance().isUserLogined()) {
					hideTaskRefreshingArrow();
					return;
				}
				// The server sync runs on the network executor, off the main thread.
				executors.networkIO().execute(() -> FirebaseManager.sharedInstance().invokeRequestSyncFromServer());
			}
		});

// 💡 태블릿이 가진 추가 버튼(Group) 리스너
		if (ScreenUtils.isTabletScreen(this)) {

			binding.containerGroupMenuAdd.setOnClickListener(v -> {
				Intent intent = new Intent(this, PopupHostActivity.class);
				intent.putExtra("targetFragment", GroupEditFragment.class.getName());
				intent.putExtra("headerType", 2);
				intent.putExtra("popupType", 3);
				intent.putExtra("dimBackground", false);

				// Adding a group goes through `groupAddLauncher` to get a result back. Management
				// below uses a plain `startActivity` with no result.
				launchActivityForResult(groupAddLauncher, intent);

				overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_hold);
			});

			binding.containerGroupMenuManagement.setOnClickListener(v -> {
				Intent intent = new Intent(this, PopupHostActivity.class);
				intent.putExtra("targetFragment", GroupManagementFragment.class.getName());
				intent.putExtra("headerType", 2);
				intent.putExtra("popupType", 3);
				intent.putExtra("dimBackground", false);
				startActivity(intent);
				overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_hold);
			});
		}
	}

	/**
	 * Wires header buttons. Tablets get a positioned sort popup, add and settings actions. Other
	 * screens get sort, group and settings popups.
	 */
	public final void initializeHeaderView() {
		binding.btnSearch.setOnClickListener(v -> {
			if(isSearchShowing == true) {
				hideSearchView();
			} else {
				showSearchView();
			}
		});

		if(ScreenUtils.isTabletScreen(this) == true) {
			binding.btnSettings.setOnClickListener(v -> {
				Intent intent = new Intent(this, SettingActivity.class);
				intent.putExtra("targetFragment", SettingHomeFragment.class.getName());
				this.startActivity(intent);
			});

			binding.tvAddNewTask.setOnClickListener(v -> {
				onNewTask();
			});

			binding.btnSort.setOnClickListener(v -> {

				View headerView = (View) v.getParent();
				// The popup is anchored in px to the button within its parent header. For example,
				// a header 1000 px wide and a button right edge at 940 give `popupMarginRight` =
				// 60.
				int targetMarginTop = v.getBottom()-0;
				int targetMarginRight = headerView.getWidth() - v.getRight()-0;

				Intent intent = new Intent(this, PopupHostActivity.class);
				intent.putExtra("targetFragment", PopupSortFragment.class.getName());
				intent.putExtra("headerType", 2);
				intent.putExtra("popupType", 2);
				intent.putExtra("dimBackground", false);
				intent.putExtra("popupMarginTop", targetMarginTop);      // 💡 위쪽 여백(px) 전달
				intent.putExtra("popupMarginRight", targetMarginRight);


				this.startActivity(intent);
				this.overridePendingTransition(R.anim.activity_fade_in_immediately, R.anim.activity_hold);
			});
		} else {
			binding.btnSort.setOnClickListener(v -> {
				Intent intent = new Intent(this, PopupHostActivity.class);
				intent.putExtra("targetFragment", PopupSortFragment.class.getName());
				intent.putExtra("headerType", 2);
				intent.putExtra("popupType", 4);
				this.startActivity(intent);
			});

			binding.btnGroup.setOnClickListener(v -> {
				// When `isShowGroup` is false, group management settings open instead of the group
				// picker.
				if(ScreenUtils.isShowGroup(this)) {
					Intent intent = new Intent(this, PopupHostActivity.class);
					intent.putExtra("targetFragment", PopupGroupFragment.class.getName());
					intent.putExtra("headerType", 2);
					intent.putExtra("popupType", 4);
					launchActivityForResult(groupSelectLauncher, intent);
				} else {
					Intent intent = new Intent(this, SettingActivity.class);
					intent.putExtra("targetFragment", GroupManagementFragment.class.getName());
					this.startActivity(intent);
				}
			});

			binding.btnSettings.setOnClickListener(v -> {
				Intent intent = new Intent(this, SettingActivity.class);
				intent.putExtra("targetFragment", SettingHomeFragment.class.getName());
				this.startActivity(intent);
			});

		}
		refreshSortButtonText();
	}

	/**
	 * Sets up refresh, the view model, adapter, bottom spacer, swipe/drag and the list observer.
	 */
	public final void initializeTaskListView() {
		binding.swipeLayoutTask.setEnabled(FirebaseManager.sharedInstance().isUserLogined());
		binding.swipeLayoutTask.setColorSchemeResources(R.color.md_theme_light_primary);
		binding.swipeLayoutTask.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (!FirebaseManager.sharedInstance().isUserLogined()) {
					hideTaskRefreshingArrow();
					return;
				}
				executors.networkIO().execute(() -> FirebaseManager.sharedInstance().invokeRequestSyncFromServer());
			}
		});
		// The provider is scoped to this activity, so the view model outlives configuration
		// changes.
		tasksViewModel = new ViewModelProvider(this).get(TasksViewModel.class);
		binding.setTasksViewModel(tasksViewModel);

		tasksListAdapter = new TasksAdapter(BaseApp.sharedInstance(), this, this);
		binding.listTask.setAdapter(tasksListAdapter);
		binding.listTask.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		// With no item animator, `replaceData` updates show without add, remove or change
		// animations.
		binding.listTask.setItemAnimator(null);
		binding.listTask.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);

// 현재 뷰가 리스트의 마지막 아이템인지 확인 (0부터 시작하므로 Count - 1)
				int position = parent.getChildAdapterPosition(view);
				RecyclerView.Adapter<?> adapter = parent.getAdapter();
				// With no adapter, the offsets stay as `super` left them.
				if (adapter == null) return;

				int itemCount = adapter.getItemCount();

// 만약 마지막 아이템이라면 하단에 lastItemBottomSpacerPx만큼 여백 추가, 아니면 0
				if (position == itemCount - 1) {
					outRect.bottom = lastItemBottomSpacerPx;
				} else {
					outRect.bottom = 0;
				}
			}
		});

		SwipeDragCallback callback = new SwipeDragCallback(tasksListAdapter);
		// Pull-to-refresh is off during a drag so vertical drags don't start a refresh.
		// `checkSwipeLayoutTask()` decides re-enabling afterwards.
		callback.setDragStateListener(onDrag -> {
			if (onDrag == true) {
				binding.swipeLayoutTask.setEnabled(false);
			} else {
				checkSwipeLayoutTask();
			}
		});
		ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
		itemTouchHelper.attachToRecyclerView(binding.listTask);

		tasksViewModel.getTaskList().observe(this, taskList -> {
			// A null list triggers a reload and leaves the progress view and adapter untouched.
			if (taskList == null) {
				reloadData();
				return;
			}
			hideLoadingProgressView();
			tasksListAdapter.replaceData(taskList);
			// The empty message shows only for an empty result while search is open. An empty list
			// otherwise keeps the list visible.
			if (isSearchShowing && taskList.isEmpty()) {
				binding.textSearchEmpty.setVisibility(View.VISIBLE);
				binding.listTask.setVisibility(View.GONE);
			} else {
				binding.textSearchEmpty.setVisibility(View.GONE);
				binding.listTask.setVisibility(View.VISIBLE);
			}
		});
	}


}

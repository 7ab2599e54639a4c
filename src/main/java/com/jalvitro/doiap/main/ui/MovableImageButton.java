/*
 * An image button that the user can drag around its parent after holding it still for a moment. A
 * tap with little movement counts as a click. The drop position is saved in preferences as JSON,
 * as fractions of the parent's free width and height, under one key for portrait and another for
 * all other orientations. That position is restored after the first layout, with a default corner
 * used when nothing valid is stored. The action listener is told once the position has been
 * applied.
 */
package com.jalvitro.doiap.main.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageButton;

import com.google.gson.Gson;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.manager.PreferencesManager;

import java.util.HashMap;
import java.util.Map;

import lombok.Setter;

public class MovableImageButton extends AppCompatImageButton implements View.OnTouchListener {

    // 롱클릭으로 판정할 시간(milli-seconds)
    public static final int LONG_CLICK_TIME = 300;
    // 드래그를 감지할 tolerance
    public static final float CLICK_DRAG_TOLERANCE = 100;

    // 진동 시간(milli-seconds)
    public static final int VIBRATION_DURATION = 50;
    // 진동 세기 0~255
    public static final int VIBRATION_AMPLITUDE = 127;

    /**
     * Offset from the touch point to the view's position at ACTION_DOWN, so a drag keeps the same
     * grip point: view x 200 and down rawX 250 give dX -50, and a finger at rawX 400 moves the
     * view to x 350.
     */
    public float dX, dY;
    /**
     * Screen coordinates at ACTION_DOWN, used both for the tolerance check while holding and for
     * the click-or-drag decision at ACTION_UP.
     */
    public float downRawX, downRawY;
    /**
     * Set on ACTION_DOWN, and set again whenever the finger strays past the tolerance before the
     * hold time has passed.
     */
    public long longClickStartTime;
    /**
     * Limits each gesture to one vibration; only ACTION_UP clears it.
     */
    public boolean vibrated = false;
    public Vibrator vibrator;
    /**
     * Lombok generates setActionListener for this field.
     */
    @Setter
    public MovableImageButtonActionListener actionListener;

    public MovableImageButton(Context context) {
        super(context);
        init();
    }

    public MovableImageButton(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    public MovableImageButton(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        init();
    }

    /**
     * Called from every constructor: the button listens to its own touches, schedules the position
     * restore and looks up the vibrator once from the application.
     */
    public final void init() {
        setOnTouchListener(this);

        // 화면 방향에 따른 저장한 위치를 적용한다.
        restorePosition();

        if (vibrator == null) {
            vibrator = (Vibrator) BaseApp.sharedInstance().getSystemService(Context.VIBRATOR_SERVICE);
        }
    }

    public final void restorePosition() {
        // The stored point is read at call time, so the orientation at that moment chooses the
        // key.
        String point = getSavedPoint();

        // Position is applied on the first global layout, because before that the parent and
        // button sizes are zero. The listener removes itself so it runs only once; if sizes are
        // still zero it returns without positioning or notifying.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 리스너 제거
                getViewTreeObserver().removeOnGlobalLayoutListener(this);

                View parent = (View) getParent();
                if (parent == null || parent.getWidth() <= 0 || parent.getHeight() <= 0 ||
                        getWidth() <= 0 || getHeight() <= 0) {
                    return;
                }

                // 화면 방향에 따른 저장한 위치를 적용한다.
                applyPosition(parent, point);

                if (actionListener != null) {
                    actionListener.onInitCompleted();
                }
            }
        });
    }

    // 화면 방향에 따른 저장한 위치를 가져온다.
    private String getSavedPoint() {
        PreferencesManager prefManager = BaseApp.sharedInstance().getPrefManager();
        String point;
        // Any orientation other than portrait uses the landscape key.
        if (BaseApp.sharedInstance().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            point = prefManager.getString("addBtn_Portrait_point");
        } else {
            point = prefManager.getString("addBtn_Landscape_point");
        }
        return point;
    }

    // 매개변수로 받은 위치를 적용한다.
    public final void applyPosition(View parent, String point) {
        if (point == null || point.isEmpty()) {
            applyDefaultPosition(parent);
        } else {
            try {
                Gson gson = new Gson();
                // The values are strings, as written at ACTION_UP. Malformed JSON or a missing X
                // or Y key throws, and the catch falls back to the default position.
                Map<String, String> parsedObject = gson.fromJson(point, Map.class);
                float xRatio = Float.valueOf(parsedObject.get("X"));
                float yRatio = Float.valueOf(parsedObject.get("Y"));

                // Ratio times free space: a parent 1080 wide with a 180-wide button and ratio 0.5
                // gives x = 450.
                setX((parent.getWidth() - getWidth()) * xRatio);
                setY((parent.getHeight() - getHeight()) * yRatio);

            } catch (Exception e) {
                applyDefaultPosition(parent);
            }
        }
    }

    // 기본 위치를 설정한다.
    public final void applyDefaultPosition(View parent) {
        // 기본 위치 설정
        setX(parent.getWidth() - (int) (getWidth() * 1.2F));
        // Both axes leave a gap of one fifth of the button's size at the far edge: parent width
        // 1080 and button width 180 give x = 1080 - 216 = 864.
        setY(parent.getHeight() - (int) (getHeight() * 1.2F));
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The margins in these layout params bound the drag area.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                longClickStartTime = System.currentTimeMillis();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                dX = view.getX() - downRawX;
                dY = view.getY() - downRawY;
                break;
            case MotionEvent.ACTION_MOVE:
                long currentTime = System.currentTimeMillis();
                // Dragging starts only once more than LONG_CLICK_TIME ms have passed since down,
                // or since the last tolerance reset. Until then, moves only check the tolerance.
                if (currentTime - longClickStartTime > LONG_CLICK_TIME) {
                    if (!vibrated) {
                        vibrated = true;
                        vibrator.vibrate(VibrationEffect.createOneShot(
                                VIBRATION_DURATION, VIBRATION_AMPLITUDE));
                    }

                    // 화면 가장자리로 버튼이 넘어가지 않도록 한다.
                    int viewWidth = view.getWidth();
                    int viewHeight = view.getHeight();

                    View viewParent = (View) view.getParent();
                    int parentWidth = viewParent.getWidth();
                    int parentHeight = viewParent.getHeight();

                    // Clamped between the left margin and parent width minus view width minus
                    // right margin: parent 1080, view 180 and right margin 20 cap x at 880.
                    float newX = event.getRawX() + dX;
                    newX = Math.max(layoutParams.leftMargin, newX); // Don't allow the FAB past the start of the View
                    newX = Math.min(parentWidth - viewWidth - layoutParams.rightMargin, newX); // Don't allow the FAB past the end of the View

                    float newY = event.getRawY() + dY;
                    newY = Math.max(layoutParams.topMargin, newY); // Don't allow the FAB past the start of the View
                    newY = Math.min(parentHeight - viewHeight - layoutParams.bottomMargin, newY); // Don't allow the FAB past the end of the View

                    // 버튼을 움직임
                    view.animate()
                            .x(newX)
                            .y(newY)
                            .setDuration(0)
                            .start();
                } else {
                    // tolerance 벗어났는지 체크
                    float x2 = event.getRawX();
                    float y2 = event.getRawY();

                    float deltaX = x2 - downRawX;
                    float deltaY = y2 - downRawY;
                    // Either axis exceeding the tolerance restarts the timer. A long move along
                    // one axis alone also resets the start time.
                    if ((Math.abs(deltaX) > CLICK_DRAG_TOLERANCE) || (Math.abs(deltaY) > CLICK_DRAG_TOLERANCE)) {
                        // 클릭으로 감지되기엔 너무 멀리 이동함. 처음 위치부터 다시 체크한다.
                        longClickStartTime = currentTime;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lets the next gesture vibrate again.
                vibrated = false;

                float x2 = event.getRawX();
                float y2 = event.getRawY();

                float deltaX = x2 - downRawX;
                float deltaY = y2 - downRawY;

                View parent = (View) view.getParent();

                // 이동한 부모 영역에서 차지하는 비율을 구한다.
                int parentWidth = parent.getWidth();
                int parentHeight = parent.getHeight();
                // The inverse of applyPosition: x 450 in a parent 1080 wide with a button 180 wide
                // gives 450 / 900 = 0.5.
                float xRatio = view.getX() / ((float) parentWidth - view.getWidth());
                float yRatio = view.getY() / ((float) parentHeight - view.getHeight());

                // A click needs both axes under 100 px from the down point, and the result of
                // performClick is returned. Anything farther is treated as a drag and saved.
                if ((Math.abs(deltaX) < CLICK_DRAG_TOLERANCE) && (Math.abs(deltaY) < CLICK_DRAG_TOLERANCE)) {
                    // 드래그로 등록된 delta 값을 벗어나지 않았으니 클릭으로 감지됨
                    return performClick();
                } else {
                    // 드래그를 통한 위치 이동으로 판정.. 현재 버튼의 위치를 저장한다.
                    PreferencesManager prefManager = BaseApp.sharedInstance().getPrefManager();
                    // Ratios are stored as strings under X and Y, the shape applyPosition reads
                    // back.
                    Map<String, String> objectMap = new HashMap<>();
                    objectMap.put("X", String.valueOf(xRatio));
                    objectMap.put("Y", String.valueOf(yRatio));
                    String jsonString = new Gson().toJson(objectMap);
                    // 화면 방향에 따른 위치 저장
                    if (BaseApp.sharedInstance().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        prefManager.put("addBtn_Portrait_point", jsonString);
                    } else {
                        prefManager.put("addBtn_Landscape_point", jsonString);
                    }
                    return true;
                }
            default:
                // Other actions, such as cancel, go to the view's own touch handling.
                return super.onTouchEvent(event);
        }
        // Returning true for down and move keeps the rest of the gesture coming to this listener.
        return true;
    }

    /**
     * When attached, this re-reads the stored point and waits for the next layout to apply it.
     * With no parent it only notifies the listener.
     */
    public void resetPosition() {
        View parent = (View) getParent();

        // View 가 이미 Attached 되었다면 바로 위치를 세팅해준다.
        if (parent != null) {
            restorePosition();
        } else {
            // 리스너 콜백 발생
            if (actionListener != null) {
                actionListener.onInitCompleted();
            }
        }
    }

    /**
     * MovableImageButton의 동작 이벤트 리스너.
     */
    public interface MovableImageButtonActionListener {
        /**
         * Fired after a successful restore, or at once from resetPosition when there is no parent.
         */
        void onInitCompleted();
    }
}

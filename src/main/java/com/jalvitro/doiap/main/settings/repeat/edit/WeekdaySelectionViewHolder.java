package com.jalvitro.doiap.main.settings.repeat.edit;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.databinding.ItemRepeatWeekdayBinding;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.entity.Repeat;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.util.ThemeUtil;

/**
 * 요일 선택을 위한 커스텀 ViewHolder
 *
 * RecyclerView의 일반적인 아이템과 달리 아래와 같은 기능을 지원하기 위해 사용됩니다.
 *
 * 아이템 전체가 아닌 각각의 텍스트 버튼에 대해 터치 이벤트를 받기
 * 각 아이템(요일)의 선택 상태 UI 제어를 지원하기
 * 선택 상태가 변경된 뒤 이벤트 콜백 지원하기
 */
public class WeekdaySelectionViewHolder extends RecyclerView.ViewHolder {
    public ItemRepeatWeekdayBinding binding;
    public Context context;

    // 요일 선택 상태 UI를 모두 표시하기 위해 사용되는 요일 버튼 목록입니다.
    public TextView[] weekdayButtons = new TextView[7];

    // 주 시작 요일에 맞춰 정렬된 요일 텍스트 목록
    public String[] weekdayTitles = new String[7];
    // 일요일부터 시작하는 요일 텍스트입니다. (주 시작 요일 값이 바뀔 때에는 새로 생성하는 것이 아니라 이 값에서 복사하도록 합니다.)
    public String[] baseWeekdayTitles;
    // 요일 시작 값입니다. (0: sunday or 1: monday)
    public int calendarStartWeekday = 0;

    // 요일 선택 UI를 표시하는 중인지 여부
    public boolean isSelecting = false;

    // 저장소에서 가져온, 편집 중인 반복 설정입니다.
    public Repeat targetRepeat;

    // 설정 변경 후 발생하는 이벤트를 수신하기 위한 리스너
    public WeekdaySelectionListener listener;

    /**
     * targetRepeat is read from the repository only once, here. If the repository later points at
     * a different Repeat, this holder keeps editing the old one. baseWeekdayTitles must be filled
     * before updateCalendarStartWeekday runs, because that method copies from it.
     */
    public WeekdaySelectionViewHolder(@NonNull ItemRepeatWeekdayBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        context = binding.getRoot().getContext();
        targetRepeat = BaseApp.sharedInstance().getRepository().targetRepeat;

        // 요일 순서대로 목록 저장 (기본값 0 기준 = 일요일 시작)
        baseWeekdayTitles = new String[] {
                context.getString(R.string.text_day_of_week_sun_short), // 일
                context.getString(R.string.text_day_of_week_mon_short), // 월
                context.getString(R.string.text_day_of_week_tue_short), // 화
                context.getString(R.string.text_day_of_week_wed_short), // 수
                context.getString(R.string.text_day_of_week_thu_short), // 목
                context.getString(R.string.text_day_of_week_fri_short), // 금
                context.getString(R.string.text_day_of_week_sat_short)  // 토
        };

        // 기존 요일 시작 값을 불러옴
        updateCalendarStartWeekday();

        setTheme();
    }

    /**
     * 사용자 요일 순서 변경을 위한 처리 (설정 > 달력 시작 요일 1 = 월요일) 적용을 위해 필요함
     * (주의: 기본 설정 값인 0 = 일요일이 적용된 값을 기준으로 전달함)
     */
    public final void updateCalendarStartWeekday() {
        // 기존 요일 시작 값을 불러옴
        calendarStartWeekday = PreferencesManager.sharedInstance().getInt("calendarStartWeekday");

        // 월요일 시작의 경우 첫 번째 값을 끝으로 이동시키기
        if (calendarStartWeekday == 1) {
            // A Monday start rotates the titles left by one, so [Sun..Sat] becomes [Mon..Sat,
            // Sun]. Any value other than 1 uses Sunday order. Copying into the existing array
            // keeps the same weekdayTitles instance.
            System.arraycopy(baseWeekdayTitles, 1, weekdayTitles, 0, 6);
            weekdayTitles[6] = baseWeekdayTitles[0];
        }
        else { // 일요일 시작의 경우 기본 값을 복사하여 반환
            System.arraycopy(baseWeekdayTitles, 0, weekdayTitles, 0, 7);
        }
    }

    /**
     * 레이아웃의 요일 버튼 순서를 실제 요일 인덱스(0: 일요일 ~ 6: 토요일)로 변환
     *
     * @param index 버튼 인덱스 (UI에서의 순서 값)
     * @return 실제 요일 인덱스
     */
    public final int getActualWeekdayIndex(int index) {
        // This must match the rotation above. With a Monday start (1), button 0 gives (0+1)%7=1,
        // Monday, and button 6 gives (6+1)%7=0, Sunday.
        return (index + calendarStartWeekday) % 7;
    }

    /**
     * 테마 설정
     */
    private void setTheme() {
        binding.tvTitle.setTextColor(ThemeUtil.Companion.getInstance().getCommonLabelTitleColor());
        binding.vHorizonLine.setBackgroundColor(ThemeUtil.Companion.getInstance().getCommonLabelDividerColor(false));
    }

    /**
     * 뷰 바인딩 데이터를 전달하고 UI를 서로 매칭하는 부분
     */
    public void setData(RepeatEditItemData data, boolean isSelecting) {
        // This flag decides, together with repeat type 4, whether the weekday row is shown at all.
        this.isSelecting = isSelecting;
        binding.tvTitle.setText(data.getTitle());

        // 텍스트 버튼들을 매번 새로 생성하므로 모든 onBind 이벤트에서 주 시작 요일 값을 새로고침하고 사용하도록 합니다.
        updateCalendarStartWeekday();

        // 텍스트 버튼들을 화면 크기에 맞춰 새로 생성
        binding.llWeekdayButtons.removeAllViews();

        // The buttons are rebuilt on every bind, so weekdayButtons always points at the current
        // children of llWeekdayButtons.
        for (int i = 0; i < weekdayTitles.length; i++) {
            TextView weekdayButton = createWeekdayButton(weekdayTitles[i], i);
            weekdayButtons[i] = weekdayButton;
            binding.llWeekdayButtons.addView(weekdayButton);
        }

        // 주간 반복이거나 선택 중인 경우, 사용자 설정에 따른 요일 선택 상태 UI를 보여주기 위해 애니메이션과 함께 요일 UI를 표시
        if ( targetRepeat != null && (targetRepeat.getRepeatType() == 4 || isSelecting) ) {
            // The row fades in only when it is hidden or its alpha is below 1. A row already fully
            // shown skips the 250 ms delay and 150 ms fade on rebind.
            if ((binding.llWeekdayButtons.getVisibility() != View.VISIBLE) || (binding.llWeekdayButtons.getAlpha() < 1.0F)) {
                binding.llWeekdayButtons.setAlpha(0.0F);
                binding.llWeekdayButtons.setVisibility(View.VISIBLE);
                binding.llWeekdayButtons.animate().alpha(1.0F).setStartDelay(250L).setDuration(150L).setListener(null).start();
            } else {
                binding.llWeekdayButtons.setAlpha(1.0F);
                binding.llWeekdayButtons.setVisibility(View.VISIBLE);
            }

            // 모든 버튼에 대해 선택 상태에 따른 UI를 표시
            for (int i = 0; i < weekdayButtons.length; i++) {
                // Styles are applied only in this branch. Buttons in a hidden row keep the plain
                // TextView look.
                boolean isSelected = getButtonSelectedState(i);
                updateButtonStyle(weekdayButtons[i], isSelected);
            }
        } else {
            // Cancelling stops a pending fade-in from running on the hidden row. Since the row is
            // GONE, the next show still fades in.
            binding.llWeekdayButtons.animate().cancel();
            binding.llWeekdayButtons.setAlpha(1.0F);
            binding.llWeekdayButtons.setVisibility(View.GONE);
        }

        updateSelectImageVisibility();

        // When the data has no listener, the click listener from an earlier bind stays on
        // itemView.
        if (data.getListener() != null)
            itemView.setOnClickListener(data.getListener());
    }

    /**
     * 리스너 연결
     *
     * @param listener WeekdaySelectionListener 구현체
     */
    public void setListener(WeekdaySelectionListener listener) {
        this.listener = listener;
    }

    /*
     * 버튼 생성
     * 버튼 사이즈와 간격을 자동으로 조정
     *
     * @param text 표시할 텍스트
     * @param index 버튼 인덱스 (요일 인덱스가 아닌, UI에서의 순서 값을 가져옵니다.)
     * @return 생성된 TextView 버튼
     */
    public final TextView createWeekdayButton(String text, int index) {
        TextView button = new TextView(context);

        int buttonSize = calculateButtonSize();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                buttonSize, buttonSize
        );

        // Only the gaps between buttons get the 8dp left margin, so the first button sits flush.
        if (index > 0) { // 첫 버튼을 제외하고 왼쪽 간격을 둡니다.
            params.setMargins(dpToPx(8), 0, 0, 0);
        }

        button.setLayoutParams(params);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setGravity(Gravity.CENTER);
        // The tag holds the position in the row, not the weekday. onWeekdayButtonClick casts it
        // back to int and maps it through getActualWeekdayIndex.
        button.setTag(index); // 버튼 인덱스를 태그로 저장
        button.setOnClickListener(this::onWeekdayButtonClick);

        return button;
    }

    /**
     * 버튼 크기 계산
     *
     * @return 요일 버튼 한 변의 크기(px)를 반환
     */
    public final int calculateButtonSize() {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // At density 1 on a 360dp screen: 360 - 40 - 48 = 272, and 272 / 7 = 38 px, which lies
        // inside the 32–40 clamp. The 8dp gaps are not subtracted here.
        int availableWidth = screenWidth - dpToPx(40) - dpToPx(48); // 여백 영역을 제외한 너비

        // 7개 버튼이 동일한 공간 차지하도록
        int buttonSize = availableWidth / 7;

        // 최소/최대 크기 제한
        int minSize = dpToPx(32);
        int maxSize = dpToPx(40);

        // The size is clamped to the 32dp–40dp range whatever the screen width.
        return Math.min(Math.max(buttonSize, minSize), maxSize);
    }

    /**
     * dp -> px 변환
     *
     * @return dp 값을 px 값으로 변환하여 반환
     */
    private int dpToPx(int dp) {
        // The cast truncates toward zero, so fractional pixel results are dropped.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        );
    }

    /**
     * 버튼 스타일 업데이트
     *
     * @param button TextView 버튼
     * @param isSelected 버튼의 선택 여부
     */
    private void updateButtonStyle(TextView button, boolean isSelected) {
        if (isSelected) {
            // Selected buttons use fixed white text. Unselected text follows the theme title
            // color.
            button.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_weekday_button_selected));
            button.setTextColor(ContextCompat.getColor(context, R.color.color_white));
        } else {
            button.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_weekday_button_unselected));
            button.setTextColor(ThemeUtil.Companion.getInstance().getCommonLabelTitleColor());
        }
    }

    /**
     * 버튼 선택 상태 가져오기
     *
     * @param buttonIndex 버튼 인덱스
     */
    public final boolean getButtonSelectedState(int buttonIndex) {
        // Without a repeat, every button shows as unselected.
        if (null == targetRepeat) return false;

        switch (getActualWeekdayIndex(buttonIndex)) {
            case 0: return (targetRepeat.getIsSun() == 1); // 일요일
            case 1: return (targetRepeat.getIsMon() == 1); // 월요일
            case 2: return (targetRepeat.getIsTue() == 1); // 화요일
            case 3: return (targetRepeat.getIsWed() == 1); // 수요일
            case 4: return (targetRepeat.getIsThu() == 1); // 목요일
            case 5: return (targetRepeat.getIsFri() == 1); // 금요일
            case 6: return (targetRepeat.getIsSat() == 1); // 토요일
            default:
                return false;
        }
    }

    /**
     * 요일 버튼 클릭 리스너
     */
    public final void onWeekdayButtonClick(View view) {
        // Clicks do nothing without a repeat. The tag must be the Integer set in
        // createWeekdayButton.
        if (null == targetRepeat) return;

        int buttonIndex = (int) view.getTag();
        TextView clickedButton = (TextView) view;

        int weekdayIndex = getActualWeekdayIndex(buttonIndex);
        boolean repeatTypeChanged = false;

        // 주간 반복이 아닌 상태에서 클릭한 경우 첫 번째 선택 아이템으로 간주
        if (targetRepeat.getRepeatType() != 4) {
            // 주간 반복으로 변경하고 7개 요일 값을 모두 0으로 만든 뒤
            // 선택한 요일만 1로 처리한다. 이런 방식으로 사용자가 선택한 요일이 아닌 나머지 값이 0이 되도록 해야한다.
            targetRepeat.setIsMon(0);
            targetRepeat.setIsTue(0);
            targetRepeat.setIsWed(0);
            targetRepeat.setIsThu(0);
            targetRepeat.setIsFri(0);
            targetRepeat.setIsSat(0);
            targetRepeat.setIsSun(0);

            // RepeatType을 주간 반복으로 변경합니다.
            targetRepeat.setRepeatType(4);

            // 해당 요일만 선택 처리
            setWeekdayValue(weekdayIndex, 1);

            // 클릭된 버튼의 스타일 즉시 업데이트
            updateButtonStyle(clickedButton, true);

            // Only the clicked button is restyled. The other buttons keep the style they had from
            // the last bind.
            repeatTypeChanged = true;
        }
        else { // 이미 주간 반복 설정 중인 경우 - 요일 토글
            // 현재 상태 확인 후 반전
            int currentValue = getWeekdayValue(weekdayIndex);
            // Any stored value other than 1 is treated as off and becomes 1.
            int newValue = (currentValue == 1) ? 0 : 1;

            setWeekdayValue(weekdayIndex, newValue);

            // 클릭된 버튼의 스타일 즉시 업데이트
            updateButtonStyle(clickedButton, newValue == 1);
        }

        // 체크 이미지 뷰의 visibility를 갱신합니다.
        updateSelectImageVisibility();

        // 요일 선택이 모두 해제된 경우 반복 타입 값을 리셋합니다.
        // ex: 요일 버튼을 눌러 주간 반복으로 변환되었으나 바로 다시 눌러 선택을 취소한 경우 등.
        if (targetRepeat.getRepeatType() == 4 &&
                targetRepeat.getIsMon() == 0 && targetRepeat.getIsTue() == 0 &&
                targetRepeat.getIsWed() == 0 && targetRepeat.getIsThu() == 0 &&
                targetRepeat.getIsFri() == 0 && targetRepeat.getIsSat() == 0 &&
                targetRepeat.getIsSun() == 0) {

            // Clearing the last day drops the type to 0. The ivCheck update above already ran, and
            // it hides the check for this state too.
            targetRepeat.setRepeatType(0);

            // onAllWeekdaysDeselected always fires before onRepeatTypeChanged.
            if (null != listener) listener.onAllWeekdaysDeselected();

            repeatTypeChanged = true;
        }

        // 반복 타입이 바뀐 경우 리스너에 알림
        if (repeatTypeChanged && null != listener) {
            listener.onRepeatTypeChanged();
        }
    }

    /*
     * 요일 인덱스에 해당하는 값을 설정하는 함수
     *
     * @param weekdayIndex 0: 일요일 ~ 6: 토요일
     * @param value
     */
    public final void setWeekdayValue(int weekdayIndex, int value) {
        // targetRepeat must not be null here. Indices outside 0..6 are ignored without error.
        switch (weekdayIndex) {
            case 0: // 일요일
                targetRepeat.setIsSun(value);
                break;
            case 1: // 월요일
                targetRepeat.setIsMon(value);
                break;
            case 2: // 화요일
                targetRepeat.setIsTue(value);
                break;
            case 3: // 수요일
                targetRepeat.setIsWed(value);
                break;
            case 4: // 목요일
                targetRepeat.setIsThu(value);
                break;
            case 5: // 금요일
                targetRepeat.setIsFri(value);
                break;
            case 6: // 토요일
                targetRepeat.setIsSat(value);
                break;
        }
    }

    /*
     * 요일 인덱스에 해당하는 값을 가져오는 함수
     *
     * @param weekdayIndex 0: 일요일 ~ 6: 토요일
     */
    public final int getWeekdayValue(int weekdayIndex) {
        // targetRepeat must not be null here. Indices outside 0..6 read as 0, which means not
        // selected.
        switch (weekdayIndex) {
            case 0: return targetRepeat.getIsSun(); // 일요일
            case 1: return targetRepeat.getIsMon(); // 월요일
            case 2: return targetRepeat.getIsTue(); // 화요일
            case 3: return targetRepeat.getIsWed(); // 수요일
            case 4: return targetRepeat.getIsThu(); // 목요일
            case 5: return targetRepeat.getIsFri(); // 금요일
            case 6: return targetRepeat.getIsSat(); // 토요일
            default: return 0;
        }
    }

    /**
     * 선택 아이템임을 표시하는 체크 이미지 뷰를 제어하는 부분
     */
    private void updateSelectImageVisibility() {
        if (null == targetRepeat) {
            binding.ivCheck.setVisibility(View.GONE);
            return;
        }

        // The check shows only for type 4 with at least one day set. Any other type hides it.
        switch (targetRepeat.getRepeatType()) {
            // 주간 반복이면서 요일이 하나 이상 선택된 상태인 경우에만 체크 이미지를 노출합니다.
            case 4:
                boolean hasSelectedWeekdays = targetRepeat.getIsMon() == 1 ||
                        targetRepeat.getIsTue() == 1 ||
                        targetRepeat.getIsWed() == 1 ||
                        targetRepeat.getIsThu() == 1 ||
                        targetRepeat.getIsFri() == 1 ||
                        targetRepeat.getIsSat() == 1 ||
                        targetRepeat.getIsSun() == 1;
                binding.ivCheck.setVisibility(hasSelectedWeekdays ? View.VISIBLE : View.GONE);
                break;
            default: binding.ivCheck.setVisibility(View.GONE); break;
        }
    }

    // 요일 선택 변경을 외부로 전달하는 콜백 인터페이스
    public interface WeekdaySelectionListener {
        /**
         * 사용자가 모든 요일의 선택을 해제한 경우 호출됩니다.
         */
        public void onAllWeekdaysDeselected();

        /**
         * 요일 선택으로 반복 타입이 바뀐 경우 호출됩니다.
         */
        public void onRepeatTypeChanged();
    }
}

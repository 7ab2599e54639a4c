/*
 * Builds the month-day picker row: a 31-day grid of tappable day cells whose taps edit the
 * selected days of the repository's shared target Repeat. setData rebuilds the grid on every bind
 * and styles each cell from the Repeat's stored days. It also fades the grid in or hides it.
 * onDayButtonClick either switches the Repeat into monthly type 5 or toggles one day. It then
 * reports type changes through the listener that the adapter installs with setListener. The target
 * Repeat object is shared state: whatever this holder writes to it is what the adapter later reads
 * back from the repository.
 */
package com.jalvitro.doiap.main.settings.repeat.edit;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.databinding.ItemRepeatMonthdayBinding;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.entity.Repeat;
import com.jalvitro.doiap.main.util.ThemeUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 日ベースの反復設定のViewHolderです
 */
public class MonthdaySelectionViewHolder extends RecyclerView.ViewHolder {
    public ItemRepeatMonthdayBinding binding;
    public Context context;
    public Repeat targetRepeat;
    /**
     * Recorded by setData, though the visibility decision there reads the parameter of the same
     * name rather than this field.
     */
    public boolean isSelecting = false;
    /**
     * Indexed by day minus one, so day 1 sits at index 0 and day 31 at index 30; setData fills
     * every slot before it styles them.
     */
    public TextView[] dayButtons = new TextView[31];
    /**
     * Stays null until setData's caller installs one; taps before that still edit the Repeat but
     * notify no one.
     */
    public MonthdaySelectionListener listener;


    // 日ベースの反復設定の変更を通知するリスナー
    public interface MonthdaySelectionListener {
        // 反復タイプが変更された際に呼び出される
        void onRepeatTypeChanged();
        // 全ての日が選択解除された際に呼び出される
        void onAllDaysDeselected();
    }

    public MonthdaySelectionViewHolder(@NonNull ItemRepeatMonthdayBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
        this.context = binding.getRoot().getContext();
        // The reference is read once here: changes made to the object are shared with the
        // repository, but a later reassignment of the repository's field is not seen by this
        // holder.
        this.targetRepeat = BaseApp.sharedInstance().getRepository().targetRepeat;

        // テーマを設定
        setTheme();
    }


    // テーマ設定
    public final void setTheme() {
        // テキストカラー
        binding.tvTitle.setTextColor(ThemeUtil.Companion.getInstance().getCommonLabelTitleColor());
        // 水平線の色
        binding.vHorizonLine.setBackgroundColor(ThemeUtil.Companion.getInstance().getCommonLabelDividerColor(false));
    }


    /**
     * 日ボタンを作成します
     *
     * @param day 日
     */
    public final TextView createDayButton(int day) {
        TextView dayButton = new TextView(this.context);

        // サイズを設定
        int size = dpToPx(40);
        // A 40dp square plus 4dp margins on each side gives each cell 48dp, so a full row of seven
        // takes 336dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
        layoutParams.setMargins(dpToPx(4), dpToPx(4), dpToPx(4), dpToPx(4));
        dayButton.setLayoutParams(layoutParams);

        // テキストを設定
        dayButton.setText(String.valueOf(day));

        // 日付を中央揃え
        dayButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        dayButton.setGravity(android.view.Gravity.CENTER);

        // 日を紐付け
        dayButton.setTag(day);

        // 日をタップした際の処理を設定
        dayButton.setOnClickListener(this::onDayButtonClick);

        return dayButton;
    }


    /**
     * ダミーボタンを作成します（日数が足りない場合の穴埋め用）
     */
    public final View createDummyButton() {
        // Fills the gaps after day 31 with invisible views of the same size and margins, so the
        // short last row lines up with the full rows above it.
        View dummyButton = new View(this.context);

        // サイズを設定
        int size = dpToPx(40);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
        layoutParams.setMargins(dpToPx(4), dpToPx(4), dpToPx(4), dpToPx(4));
        dummyButton.setLayoutParams(layoutParams);

        // 非表示
        dummyButton.setVisibility(View.INVISIBLE);

        // ダミーボタンでのクリック処理を無効化
        dummyButton.setOnClickListener((v) -> {});

        return dummyButton;
    }


    /**
     * DPをピクセルに変換します
     *
     * @param dp DP
     */
    public final int dpToPx(int dp) {
        // applyDimension returns a float that the cast truncates: at density 2.625, 40dp gives 105
        // px and 4dp gives 10.5, which becomes 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.context.getResources().getDisplayMetrics());
    }


    /**
     * ボタンの状態に応じてスタイルを更新します
     *
     * @param day 日ボタン
     * @param selected 選択状態
     */
    public final void updateButtonStyle(TextView day, boolean selected) {
        if (selected) {
            // 選択中：背景を設定
            day.setBackground(ContextCompat.getDrawable(this.context, R.drawable.bg_weekday_button_selected));
            // テキストカラーを白色に
            day.setTextColor(ContextCompat.getColor(this.context, R.color.color_white));
        } else {
            // 未選択：デフォルトの背景を設定
            day.setBackground(ContextCompat.getDrawable(this.context, R.drawable.bg_weekday_button_unselected));
            // テキストカラーを通常色に
            day.setTextColor(ThemeUtil.Companion.getInstance().getCommonLabelTitleColor());
        }
    }


    // 日ボタンクリック時の処理
    public final void onDayButtonClick(View v) {
        // With no target Repeat the tap is ignored completely, and the cell's style is left
        // unchanged.
        if (this.targetRepeat != null) {
            int day = (int) v.getTag();
            boolean shouldNotifyChange = false;
            boolean isSelected = false;

            // 反復タイプがマンスリー(5)でない場合は設定
            if (this.targetRepeat.getRepeatType() != 5) {
                this.targetRepeat.setRepeatType(5);
                this.targetRepeat.setSelectedDaysFromArray(new int[]{day});
                isSelected = true;
                updateButtonStyle((TextView) v, isSelected);
                shouldNotifyChange = true;

            } else {
                // 選択済み日付を取得
                Set<Integer> selectedDaysList = new HashSet<>();
                for (int dayValue : this.targetRepeat.getSelectedDaysAsArray()) {
                    selectedDaysList.add(dayValue);
                }

                // トグル: 選択済みから削除または追加
                if (selectedDaysList.contains(day)) {
                    selectedDaysList.remove(day);
                    isSelected = false;
                } else {
                    selectedDaysList.add(day);
                    isSelected = true;
                }

                // Set<Integer>を配列に変換
                int[] selectedDaysArray = new int[selectedDaysList.size()];
                int index = 0;
                for (Integer selectedDay : selectedDaysList) {
                    selectedDaysArray[index++] = selectedDay;
                }

                // 日を昇順でソート
                Arrays.sort(selectedDaysArray);
                this.targetRepeat.setSelectedDaysFromArray(selectedDaysArray);
                updateButtonStyle((TextView) v, isSelected);
                // Toggling within monthly keeps type 5, so this path alone triggers no type-change
                // notice.
                shouldNotifyChange = false;
            }

            // 選択チェック画像の表示制御
            updateSelectImageVisibility();

            // 全ての日が未選択でMONTHLY(5)の場合はNONE(0)に変更
            if (this.targetRepeat.getRepeatType() == 5 &&
                this.targetRepeat.getSelectedDaysAsArray().length == 0) {
                // NONE（反復なし）に変更
                this.targetRepeat.setRepeatType(0);
                shouldNotifyChange = true;

                // 全ての日が選択解除されたことをリスナーに通知
                if (this.listener != null) {
                    this.listener.onAllDaysDeselected();
                }
            }

            // 反復タイプが変更された場合はListenerに通知
            if (shouldNotifyChange) {
                if (this.listener != null) {
                    this.listener.onRepeatTypeChanged();
                }
            }
        }
    }


    // 選択チェック画像の表示制御
    public final void updateSelectImageVisibility() {
        // The check mark shows only when the Repeat is monthly and has at least one day; every
        // other case hides it.
        if (this.targetRepeat == null) {
            binding.ivCheck.setVisibility(View.GONE);
            return;
        }

        if (this.targetRepeat.getRepeatType() != 5) {
            binding.ivCheck.setVisibility(View.GONE);
            return;
        }

        // MONTHLYの場合は選択数をチェック
        int[] selectedDaysList = this.targetRepeat.getSelectedDaysAsArray();

        if (selectedDaysList.length > 0) {
            binding.ivCheck.setVisibility(View.VISIBLE);
        } else {
            binding.ivCheck.setVisibility(View.GONE);
        }
    }


    /**
     * データと状態を設定します
     *
     * @param item 項目データ
     * @param isSelecting 選択状態かどうか
     */
    public void setData(RepeatEditItemData item, boolean isSelecting) {
        this.isSelecting = isSelecting;

        // タイトル
        binding.tvTitle.setText(item.getTitle());

        // 既存の日ボタンをクリア
        binding.llDayButtonsContainer.removeAllViews();

        // 5行7列の日ボタンを作成（35個のボタンを用意）
        for (int row = 0; row < 5; row++) {
            // 行に対して水平LinearLayoutを作成
            LinearLayout horizontalLayout = new LinearLayout(this.context);
            horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
            horizontalLayout.setGravity(android.view.Gravity.CENTER);
            horizontalLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            // 現在の行に対する日を作成
            int startDay = row * 7 + 1;
            int endDay = Math.min(startDay + 6, 31);

            // 有効な日ボタンを作成
            for (int day = startDay; day <= endDay; day++) {
                TextView dayButton = createDayButton(day);
                this.dayButtons[day - 1] = dayButton;
                horizontalLayout.addView(dayButton);
            }

            // 最後の行には4つのダミーボタンを追加（7列に揃えるため）
            if (row == 4) {
                // Three real cells plus four fillers make seven, matching the full rows.
                for (int i = 0; i < 4; i++) {
                    horizontalLayout.addView(createDummyButton());
                }
            }

            binding.llDayButtonsContainer.addView(horizontalLayout);
        }

        // 選択状態に基づいて日ボタンの表示を制御
        boolean shouldShowDayButtons = (this.targetRepeat != null && (this.targetRepeat.getRepeatType() == 5 || isSelecting));

        if (shouldShowDayButtons) {
            // 表示時の処理
            if (binding.llDayButtonsContainer.getVisibility() != View.VISIBLE || binding.llDayButtonsContainer.getAlpha() < 1f) {
                binding.llDayButtonsContainer.setAlpha(0f);
                binding.llDayButtonsContainer.setVisibility(View.VISIBLE);
                binding.llDayButtonsContainer.animate()
                         .alpha(1f)
                         .setStartDelay(250)
                         .setDuration(150)
                         .setListener(null)
                         .start();
            } else {
                binding.llDayButtonsContainer.setVisibility(View.VISIBLE);
                binding.llDayButtonsContainer.setAlpha(1f);
            }

            // 選択状態に応じて各日ボタンの外観を更新
            int[] selectedDaysList = this.targetRepeat.getSelectedDaysAsArray();
            Set<Integer> selectedDaysSet = new HashSet<>();
            for (int day : selectedDaysList) {
                selectedDaysSet.add(day);
            }

            for (int day = 1; day <= 31; day++) {
                boolean isDaySelected = selectedDaysSet.contains(day);
                updateButtonStyle(this.dayButtons[day - 1], isDaySelected);
            }
        } else {
            // 非表示時の処理
            binding.llDayButtonsContainer.animate().cancel();
            binding.llDayButtonsContainer.setAlpha(1f);
            binding.llDayButtonsContainer.setVisibility(View.GONE);
        }

        // 選択チェック画像の表示制御
        updateSelectImageVisibility();

        // タイトルのタップ処理
        TextView label = binding.tvTitle;
        // 各ViewHolderの独自の処理
        if (item.getListener() != null) {
            label.setOnClickListener(item.getListener());
        }
    }


    /**
     * The adapter calls this after setData on each bind, so each new listener replaces the
     * previous one.
     */
    public void setListener(MonthdaySelectionListener listener) {
        this.listener = listener;
    }
}

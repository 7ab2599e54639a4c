package com.jalvitro.doiap.main.tasks;

import com.jalvitro.doiap.main.data.entity.Task;

/**
 * Callbacks for a task row's bound buttons. Restore and complete-delete default to doing nothing,
 * so implementers may leave them out and such calls are then ignored.
 */
public interface TaskItemActionListener {

    /**
     * 항목 터치
     */
    void onClickListItem();

    /**
     * 버튼 - 완료/취소
     */
    void onClickDone(Task taskItem);

    /**
     * 버튼 - 고정
     */
    void onClickPin(Task taskItem);

    /**
     * 버튼 - 반복
     */
    void onClickRepeat(Task taskItem);

    /**
     * 버튼 - 복사
     */
    void onClickCopy(Task taskItem);

    /**
     * 버튼 - 수정
     */
    void onClickModify(Task taskItem);

    /**
     * 버튼 - 그룹 이동
     */
    void onClickGroupMove(Task taskItem);

    /**
     * 버튼 - 삭제
     */
    void onClickDelete(Task taskItem);

    /**
     * 버튼 - 복원
     */
    default void onClickRestore(Task taskItem) {}

    default void onClickCompletelyDelete(Task taskItem) {

    }


}

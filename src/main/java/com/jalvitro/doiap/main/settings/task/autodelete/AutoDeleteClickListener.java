package com.jalvitro.doiap.main.settings.task.autodelete;

/**
 * 설정 페이지 - 자동 삭제
 */
public interface AutoDeleteClickListener {
    /**
     * 완료된 할 일 자동 삭제 방법
     * @param type 삭제 방법 인덱스
     */
    void setAutoDeleteType(int type);
}

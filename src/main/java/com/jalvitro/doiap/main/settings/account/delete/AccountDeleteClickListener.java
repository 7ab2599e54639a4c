package com.jalvitro.doiap.main.settings.account.delete;

/**
 * Callbacks from the view model's rows to the screen that shows them.
 */
public interface AccountDeleteClickListener {

    /* 패스워드 입력 필드 변경*/
    void passwordTextChange();

    /* 회원 탈퇴 by Password */
    void deleteAccount();
}

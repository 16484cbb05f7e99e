package com.brarelix.readbook.callback;

/**
 * The screen behind the comment input dialog: it keeps the unsent draft and sends the comment.
 */
public interface CommentHost {

    /**
     * The draft outlives the dialog, so a reopened dialog can show the unsent text again.
     */
    String getDraft();

    void setDraft(String draft);

    /**
     * @param commentId the comment replied to (0 for none)
     * @param content   the text typed
     * @param contentId the content the comment belongs to
     */
    void sendComment(int commentId, String content, int contentId);
}

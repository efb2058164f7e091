package com.didi.sdk.business.api;

/**
 * Page navigation service handed to the push SDK (PageNavigatorProvider).
 */
public final class PageJumpService {
    private static final PageJumpService INSTANCE = new PageJumpService();

    public static PageJumpService getInstance() {
        return INSTANCE;
    }
}

/*
 * Holds one pager tab's title, the enum that picks its page, and an optional badge string, which
 * is null when built with the two-argument constructor.
 */
package com.evvovel.auth.fragment.support.pager;

public class AccountPagerValue {

    private final String title;
    private String badge;
    private final AccountPagerValueEnum value;

    public AccountPagerValue(String title, AccountPagerValueEnum value, String badge) {
        this.title = title;
        this.badge = badge;
        this.value = value;
    }

    public AccountPagerValue(String title, AccountPagerValueEnum value) {
        this(title, value, null);
    }

    public String getTitle() {
        return title;
    }

    public String getBadge() {
        return badge;
    }

    public AccountPagerValueEnum getValue() {
        return value;
    }

    /**
     * Only the badge can change after construction; the title and the value are final.
     */
    public void setBadge(String badge) {
        this.badge = badge;
    }
}

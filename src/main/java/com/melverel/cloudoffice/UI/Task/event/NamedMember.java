package com.melverel.cloudoffice.UI.Task.event;

import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2.AccountGroup;

/**
 * Pairs a display name with an AccountGroup member, either of which may be null.
 */
public class NamedMember
{
    String name;

    AccountGroup member;

    public NamedMember(String name, AccountGroup member)
    {
        this.member = member;
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public AccountGroup getMember()
    {
        return member;
    }
}

package com.melverel.cloudoffice.UI.Message.Adapter;

/**
 * One row of TgroupMembersAdapter: type 0 carries a title String, type 1 a TgroupMember.
 */
public class TgroupMembersAdapter$ViewType
{
  int type;
  public Object data;

public TgroupMembersAdapter$ViewType(int type, Object data)
  {
    this.type = type;
    this.data = data;
  }

  @Override
  public boolean equals(Object o)
  {
    if (o == null)
      return false;
    if (o == this)
      return true;
    // Throws NullPointerException when the other object's data is null, as with an owner row that
    // has no member.
    if (((o instanceof TgroupMembersAdapter$ViewType)) && (((TgroupMembersAdapter$ViewType)o).type == this.type) && (((TgroupMembersAdapter$ViewType)o).data.equals(this.data)))
      return true;
    return false;
  }

  @Override
  public int hashCode()
  {
    int code = 17;
    // The hash uses data only; it still agrees with equals, because equal objects have equal data.
    code = 31 * code + this.data.hashCode();
    return code;
  }
}

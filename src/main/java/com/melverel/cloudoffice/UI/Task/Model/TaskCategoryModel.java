package com.melverel.cloudoffice.UI.Task.Model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melverel.cloudoffice.R;

/**
 * Filter state for the task list that can be passed between components as a Parcelable. The four
 * selectedPosition* fields start at -1 and are never written to or read from the parcel, so they
 * reset to -1 after unparcelling.
 */
public class TaskCategoryModel implements Parcelable {
    public int selectedPositionType = -1;
    public int selectedPositionPriority = -1;
    public int selectedPositionOperation = -1;
    public int selectedPositionState = -1;

    public int type;
    public int schtype;
    public int role;//角色
    public int level;
    public int process;
    public int c_type;
    public int msg_type;
    public TaskTimeModel timeModel;
    public boolean isChoose;
    public boolean isOkChoose;

    /**
     * Sets the time type on toModel from this model's role. Roles 8, 1, 9 and 6 give 4, role 2
     * gives 1, role 33 gives 3, and any other role leaves toModel unchanged. toModel.timeModel
     * must be non-null.
     */
    public void setTimeTypeByRole(TaskCategoryModel toModel) {
        if (role == 8) {
            toModel.timeModel.timeType = 4;
        } else if (role == 1) {
            toModel.timeModel.timeType = 4;
        } else if (role == 9 || role == 6) {
            toModel.timeModel.timeType = 4;
        } else if (role == 2) {
            toModel.timeModel.timeType = 1;
        } else if (role == 33) {
            toModel.timeModel.timeType = 3;
        }
    }

    public static final Creator<TaskCategoryModel> CREATOR = new Creator<TaskCategoryModel>() {
        @Override
        public TaskCategoryModel createFromParcel(Parcel in) {
            return new TaskCategoryModel(in);
        }

        @Override
        public TaskCategoryModel[] newArray(int size) {
            return new TaskCategoryModel[size];
        }
    };

    /**
     * The read order must match writeToParcel exactly: seven ints, the time model, then two flag
     * bytes. Adding, removing or reordering a field on only one side shifts every later read.
     */
    protected TaskCategoryModel(Parcel in) {
        type = in.readInt();
        schtype = in.readInt();
        role = in.readInt();
        level = in.readInt();
        process = in.readInt();
        c_type = in.readInt();
        msg_type = in.readInt();
        timeModel = in.readParcelable(TaskTimeModel.class.getClassLoader());
        isChoose = in.readByte() != 0;
        isOkChoose = in.readByte() != 0;
    }

    /**
     * The defaults use -1 to mean "not set", except role, which starts at 8. msg_type is left at
     * 0. timeModel is always created here, so toString and setTimeTypeByRole need no null check on
     * a model built this way.
     */
    public TaskCategoryModel() {
        type = -1;
        schtype = -1;
        role = 8;
        level = -1;
        process = -1;
        c_type = -1;
        timeModel = new TaskTimeModel();
    }

    /**
     * Maps a time-range key to its int code. Empty, null, "all" and unknown keys all give -1, so
     * an unknown key cannot be told apart from "all". This is the inverse of getTimeRangeName.
     */
    public static int parseTimeRangeType(String timeRange) {
        if (TextUtils.isEmpty(timeRange)) {
            return -1;
        }
        switch (timeRange) {
            case "all":
                return -1;
            case "other":
                return 0;
            case "thisWeek":
                return 1;
            case "lastWeek":
                return 2;
            case "thisMonth":
                return 3;
            case "lastMonth":
                return 4;
            default:
                return -1;
        }
    }

    @Deprecated
    public static int parseSortType(String sortKey) {
        switch (sortKey) {
            case "all":
                return 0;
            case "create_time":
                return 1;
            case "planned_time":
                return 2;
            case "end_time":
                return 3;
            case "action_time":
                return 4;
            default:
                return 4;
        }
    }

    /**
     * Inverse of parseSortType for codes 0 to 4. Any other code gives an empty string, so parsing
     * that result again gives 4 rather than the original code.
     */
    @Deprecated
    public static String getSortKeyName(int type) {
        switch (type) {
            case 0:
                return "all";
            case 1:
                return "create_time";
            case 2:
                return "planned_time";
            case 3:
                return "end_time";
            case 4:
                return "action_time";
            default:
                return "";
        }
    }

    /**
     * Out-of-range codes map to "all", so getTimeRangeName followed by parseTimeRangeType turns
     * any unknown code into -1.
     */
    public static String getTimeRangeName(int type) {
        switch (type) {
            case -1:
                return "all";
            case 0:
                return "other";
            case 1:
                return "thisWeek";
            case 2:
                return "lastWeek";
            case 3:
                return "thisMonth";
            case 4:
                return "lastMonth";
            default:
                return "all";
        }
    }

    public static int getSortTextId(int type) {
        switch (type) {
            case 0:
                return R.string.d0u;
            case 1:
                return R.string.d0x;
            case 2:
                return R.string.d0s;
            case 3:
                return R.string.d0w;
            case 4:
                return R.string.d0r;
            default:
                return R.string.cyl;
        }
    }

    /**
     * getOperationTextId returns the same ids for 1 to 3 and differs only in its default, so a
     * change to one mapping may need the same change in the other.
     */
    public static int getTypeTextId(int type) {
        switch (type) {
            case 1:
                return R.string.cyt;
            case 2:
                return R.string.cz9;
            case 3:
                return R.string.d11;
            default:
                return R.string.fa;
        }
    }

    public static int getPriorityTextId(int type) {
        switch (type) {
            case 1:
                return R.string.a33;
            case 2:
                return R.string.a0s;
            case 3:
                return R.string.a0t;
            default:
                return R.string.cyq;
        }
    }

    public static int getProcessTextId(int type) {
        switch (type) {
            case 1:
                return R.string.ape;
            case 2:
                return R.string.d0y;
            case 3:
                return R.string.bzk;
            case 4:
                return R.string.c1v;
            default:
                return R.string.d3a;
        }
    }

    public static int getRoleTextId(int type) {
        switch (type) {
            case 1:
                return R.string.cyx;
            case 2:
                return R.string.cz3;
            case 3:
                return R.string.cz1;
            default:
                return R.string.cyo;
        }
    }

    public static int getTimeTypeTextId(int type) {
        switch (type) {
            case 0:
                return R.string.d0v;
            case 1:
                return R.string.a7u;
            case 2:
                return R.string.a7r;
            case 3:
                return R.string.a7s;
            case 4:
                return R.string.b3_;
            default:
                return R.string.cyq;
        }
    }

    public static int getOperationTextId(int type) {
        switch (type) {
            case 1:
                return R.string.cyt;
            case 2:
                return R.string.cz9;
            case 3:
                return R.string.d11;
            default:
                return R.string.cyh;
        }
    }

    /**
     * Returns three string resource ids: a heading, a secondary label and an operation label. A 0
     * entry means that slot has no text. Types 2 and 4 ignore priority and processType, type 0
     * always gives the default triple, and any type not listed falls through to that same default.
     */
    public static int[] getTaskStatusTextIds(int type, int priority, int operation, int processType) {
        switch (type) {
            case 0:
                return new int[]{R.string.cyq, R.string.cyo, 0};
            case 2:
            case 4:
                if (operation == 8) {
                    return new int[]{R.string.cpz, 0, R.string.fa};
                } else if (operation == 1) {
                    return new int[]{R.string.cpz, 0, R.string.cmx};
                } else if (operation == 9) {
                    return new int[]{R.string.cpz, 0, R.string.cmh};
                } else if (operation == 2) {
                    return new int[]{R.string.cpz, 0, R.string.cmq};
                } else if (operation == 33) {
                    return new int[]{R.string.cpz, 0, R.string.cz1};
                } else if (operation == 7) {
                    return new int[]{R.string.cpz, 0, R.string.cgd};
                } else {
                    return new int[]{R.string.cyq, R.string.cyo, 0};
                }


            // For operation 8, processType 3 is checked before processType 2, and anything else
            // gives the plain label. The processType checks further down are reached only when no
            // known operation matched. Example: type 1, operation 5, processType 2 gives {cq1,
            // getTypeTextId(priority), cz3}.
            case 1:
                if (operation == 8) {
                    if (processType == 3) {
                        return new int[]{R.string.cq1, getTypeTextId(priority), R.string.cz1};
                    }

                    if (processType == 2) {
                        return new int[]{R.string.cq1, getTypeTextId(priority), R.string.cz3};
                    }

                    return new int[]{R.string.cq1, getTypeTextId(priority), R.string.fa};
                } else if (operation == 1) {
                    return new int[]{R.string.cq1, getTypeTextId(priority), R.string.d10};
                } else if (operation == 6) {
                    return new int[]{R.string.cq1, getTypeTextId(priority), R.string.cyy};
                } else if (operation == 2) {
                    return new int[]{R.string.cq1, getTypeTextId(priority), R.string.czo};
                } else if (operation == 33) {
                    return new int[]{R.string.cq1, getTypeTextId(priority), R.string.cz1};
                } else if (operation == 7) {
                    return new int[]{R.string.cq1, getTypeTextId(priority), R.string.cgd};
                } else if (processType == 1) {
                    return new int[]{R.string.cq1, getTypeTextId(priority), R.string.cyx};
                } else if (processType == 2) {
                    return new int[]{R.string.cq1, getTypeTextId(priority), R.string.cz3};
                } else {
                    return new int[]{R.string.cyq, R.string.cyo, 0};
                }


            // This has the same branch structure as case 1 with a different heading id, except
            // that operation 1 uses tq here instead of d10.
            case 3:
            case 5:
            case 6:
                if (operation == 8) {
                    if (processType == 3) {
                        return new int[]{R.string.cpu, getTypeTextId(priority), R.string.cz1};
                    }

                    if (processType == 2) {
                        return new int[]{R.string.cpu, getTypeTextId(priority), R.string.cz3};
                    }

                    return new int[]{R.string.cpu, getTypeTextId(priority), R.string.fa};
                } else if (operation == 1) {
                    return new int[]{R.string.cpu, getTypeTextId(priority), R.string.tq};
                } else if (operation == 6) {
                    return new int[]{R.string.cpu, getTypeTextId(priority), R.string.cyy};
                } else if (operation == 2) {
                    return new int[]{R.string.cpu, getTypeTextId(priority), R.string.czo};
                } else if (operation == 33) {
                    return new int[]{R.string.cpu, getTypeTextId(priority), R.string.cz1};
                } else if (operation == 7) {
                    return new int[]{R.string.cpu, getTypeTextId(priority), R.string.cgd};
                } else if (processType == 1) {
                    return new int[]{R.string.cpu, getTypeTextId(priority), R.string.cyx};
                } else if (processType == 2) {
                    return new int[]{R.string.cpu, getTypeTextId(priority), R.string.cz3};
                } else {
                    return new int[]{R.string.cyq, R.string.cyo, 0};
                }

        }
        return new int[]{R.string.cyq, R.string.cyo, 0};

    }

    /**
     * Returns a pair of string ids, the description and an optional heading, where 0 means none.
     * It follows the same type groups as getTaskStatusTextIds, but operation 7 and processType are
     * not handled and fall to {cyq, 0}.
     */
    public static int[] getTaskStatusDescIds(int type, int operation) {
        switch (type) {
            case 0:
                return new int[]{R.string.cyl, 0};

            case 1:
                if (operation == 8) {
                    return new int[]{R.string.cyj, 0};
                } else if (operation == 1) {
                    return new int[]{R.string.d10, R.string.cq1};
                } else if (operation == 6) {
                    return new int[]{R.string.cyy, R.string.cq1};
                } else if (operation == 2) {
                    return new int[]{R.string.czo, R.string.cq1};
                } else if (operation == 33) {
                    return new int[]{R.string.cz1, R.string.cq1};
                } else {
                    return new int[]{R.string.cyq, 0};
                }


            case 2:
            case 4:
                if (operation == 8) {
                    return new int[]{R.string.cyi, 0};
                } else if (operation == 1) {
                    return new int[]{R.string.cmx, R.string.cpz};
                } else if (operation == 9) {
                    return new int[]{R.string.cmh, R.string.cpz};
                } else if (operation == 2) {
                    return new int[]{R.string.cmq, R.string.cpz};
                } else if (operation == 33) {
                    return new int[]{R.string.cz1, R.string.cpz};
                } else {
                    return new int[]{R.string.cyq, 0};
                }
            case 3:
            case 5:
            case 6:
                if (operation == 8) {
                    return new int[]{R.string.cyg, 0};
                } else if (operation == 1) {
                    return new int[]{R.string.d10, R.string.cpu};
                } else if (operation == 6) {
                    return new int[]{R.string.cyy, R.string.cpu};
                } else if (operation == 2) {
                    return new int[]{R.string.czo, R.string.cpu};
                } else if (operation == 33) {
                    return new int[]{R.string.cz1, R.string.cpu};
                } else {
                    return new int[]{R.string.cyq, 0};
                }

        }
        return new int[]{R.string.cyq, 0};
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the Parcel constructor.
        dest.writeInt(type);
        dest.writeInt(schtype);
        dest.writeInt(role);
        dest.writeInt(level);
        dest.writeInt(process);
        dest.writeInt(c_type);
        dest.writeInt(msg_type);
        // writeParcelable writes a null marker when timeModel is null, which readParcelable turns
        // back into null.
        dest.writeParcelable(timeModel, flags);
        dest.writeByte((byte) (isChoose ? 1 : 0));
        dest.writeByte((byte) (isOkChoose ? 1 : 0));
    }

    @Override
    public String toString() {
        return "TaskCategoryModel{" +
                "type=" + type +
                ", schtype=" + schtype +
                ", role=" + role +
                ", level=" + level +
                ", process=" + process +
                ", timeModel=" + timeModel.toString() +
                ", isChoose=" + isChoose +
                ", isOkChoose=" + isOkChoose +
                '}';
    }
}

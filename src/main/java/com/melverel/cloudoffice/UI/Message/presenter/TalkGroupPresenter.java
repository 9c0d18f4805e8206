package com.melverel.cloudoffice.UI.Message.presenter;

import com.melverel.cloudoffice.UI.File.fragment.FileListFragment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.LocationInfo;
import com.melverel.cloudoffice.UI.Message.activity.JoinTalkGroupQrcodeActivity;
import com.melverel.cloudoffice.UI.Message.model.GroupOperationResult;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ChatGroupView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.DownloadView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.DraftMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ForwardView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.HistoryView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageActionCallback;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageAttachCallback;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageFileCallback;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageReadCallback;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageStatusView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.NoticeView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.PhotoMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ReceiptView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.RecallMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.RecorderView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ScheduleView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.SearchMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ShareMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.SignMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.SyncView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.TopicMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.UploadView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.VideoView2;
import com.melverel.cloudoffice.UI.Message.business.BlockTalkGroupQrcodeBusiness;
import com.melverel.cloudoffice.UI.Message.business.ContactSearchLoader;
import com.melverel.cloudoffice.UI.Message.business.ExitGroupTask;
import com.melverel.cloudoffice.UI.Message.business.FlaggedRequest;
import com.melverel.cloudoffice.UI.Message.business.GetMemberInfoListBusiness;
import com.melverel.cloudoffice.UI.Message.business.GetServerConfigBusiness;
import com.melverel.cloudoffice.UI.Message.business.GroupAddSwitchBusiness;
import com.melverel.cloudoffice.UI.Message.business.GroupInfoBusiness;
import com.melverel.cloudoffice.UI.Message.business.GroupLoader;
import com.melverel.cloudoffice.UI.Message.business.GroupManagerSortBusiness;
import com.melverel.cloudoffice.UI.Message.business.GroupMemberSortBusiness;
import com.melverel.cloudoffice.UI.Message.business.GroupMemberTask;
import com.melverel.cloudoffice.UI.Message.business.GroupTitleBusiness;
import com.melverel.cloudoffice.UI.Message.business.InviteBusiness;
import com.melverel.cloudoffice.UI.Message.business.JoinQrcodeBusiness;
import com.melverel.cloudoffice.UI.Message.business.ListLoader;
import com.melverel.cloudoffice.UI.Message.business.MemberListBusiness;
import com.melverel.cloudoffice.UI.Message.business.MessageDraftBusiness;
import com.melverel.cloudoffice.UI.Message.business.MessageSaveBusiness;
import com.melverel.cloudoffice.UI.Message.business.PlainResultBusiness;
import com.melverel.cloudoffice.UI.Message.business.ReplyCommonTask;
import com.melverel.cloudoffice.UI.Message.business.ResultWithSourceBusiness;
import com.melverel.cloudoffice.UI.Message.business.ShowDepartmentBusiness;
import com.melverel.cloudoffice.UI.Message.business.SimpleDataBusiness;
import com.melverel.cloudoffice.UI.Message.business.TgroupLoadTask;
import com.melverel.cloudoffice.UI.Message.business.TgroupLocalLoadTask;
import com.melverel.cloudoffice.UI.Message.business.TgroupParseBusiness;
import com.melverel.cloudoffice.UI.Message.business.TgroupRefreshBusiness;
import com.melverel.cloudoffice.UI.Message.business.UpdateGroupMembersBusiness;
import com.melverel.cloudoffice.UI.Message.business.UpdateMemberInfoBusiness;
import com.melverel.cloudoffice.UI.Message.business.UpdateTgroupMemberNickBusiness;
import com.melverel.cloudoffice.UI.Message.business.UpdateTgroupRemarkBusiness;
import com.melverel.cloudoffice.UI.Message.entity.GroupOption;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.event.ReloadEvent;
import com.melverel.cloudoffice.UI.Message.event.TargetEvent;
import com.melverel.cloudoffice.UI.Message.event2.CompanyEvent;
import com.melverel.cloudoffice.UI.Message.event2.MemberNameEvent;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.presenter4.CacheRequest;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.TextUtil;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for talk-group actions. Each method builds request parameters, starts one business or
 * task object, and passes the result to the current view, cast to the callback interface that
 * method reports to. Each body is wrapped in a MethodBeat.i/MethodBeat.o pair with its own id, and
 * every return path must reach the matching MethodBeat.o.
 */
public class TalkGroupPresenter extends MvpPresenter {

    public void executeTalkTask(MemberNameEvent event) {
        MethodBeat.i(53085);
        UpdateMemberInfoBusiness business = new UpdateMemberInfoBusiness(getContext(), event);
        business.detach();
        MethodBeat.o(53085);
    }

    public void updateInviteCode(String tid, String code) {
        MethodBeat.i(53086);
        RequestParams params = new RequestParams();
        params.put("code", code);
        SimpleDataBusiness business = new SimpleDataBusiness(params, getContext(), tid);
        business.setDownloadListener(share -> {
            // The view is read again inside the callback because it may have gone by the time the
            // response arrives. When it is null, the result is dropped silently.
            DraftMessageView view = (DraftMessageView) getView();
            if (view != null) {
                if (share.isSuccess()) {
                    view.onTagLoaded(tid, share);
                } else {
                    view.onDraftSaved(tid, share.getCode(), share.getMessage());
                }
            }
        });
        business.executeRequest(HttpMethod.Post);

        MethodBeat.o(53086);
    }

    public void removeMembers(String gid, String tid, String members) {
        MethodBeat.i(53087);
        UpdateTgroupMemberNickBusiness business = new UpdateTgroupMemberNickBusiness(getContext(), gid, tid, members);
        business.detach();
        MethodBeat.o(53087);
    }

    public void inviteByNumbers(String gid, String tid, String numbers) {
        MethodBeat.i(53088);
        RequestParams params = new RequestParams();
        // The tid is optional here. An empty or null tid sends only the numbers.
        if (!TextUtils.isEmpty(tid)) {
            params.put("tid", tid);
        }
        params.put("numbers", numbers);
        GroupTitleBusiness business = new GroupTitleBusiness(params, getContext(), tid, numbers, gid);
        business.setDownloadListener(response -> {
            ForwardView view = (ForwardView) getView();
            if (view != null) {
                if (response.isSuccess()) {
                    view.onMuteLoaded(gid, response);
                } else {
                    view.onForwardResult(gid, response.getCode(), response.getMessage());
                }
            }
        });
        business.executeRequest(HttpMethod.Post);
        MethodBeat.o(53088);
    }

    public void addMembers(String gid, String tid, List<CloudContact> addUserList, String addNumbers) {
        MethodBeat.i(53089);
        RequestParams params = new RequestParams();
        params.put("tid", tid);
        List<String> userIds = new ArrayList<>();
        if (addUserList != null) {
            // Contacts go out as a JSON object of userId to gid. The same ids are also collected
            // into userIds so the business object gets them as a list.
            params.put("add_members", buildMembersJson(addUserList));
            for (CloudContact contact : addUserList) {
                userIds.add(contact.getUserId());
            }
        }
        if (!TextUtils.isEmpty(addNumbers)) {
            params.put("add_numbers", addNumbers);
        }
        MemberListBusiness business = new MemberListBusiness(params, getContext(), gid, userIds, addNumbers);
        business.setDownloadListener(response -> {
            RecallMessageView view = (RecallMessageView) getView();
            if (view != null) {
                if (response.isSuccess()) {
                    view.onSubscribeLoaded(response);
                } else {
                    view.onRecallResult(gid, response.getCode(), response.getMessage());
                }
            }
        });
        business.executeRequest(HttpMethod.Post);
        MethodBeat.o(53089);
    }

    private String buildMembersJson(List<CloudContact> addUserList) {
        MethodBeat.i(53090);
        JSONObject obj = new JSONObject();
        try {
            for (CloudContact contact : addUserList) {
                // Keys are user ids, so a duplicate contact overwrites the earlier entry and
                // appears once. For example, two entries for user "5" with gids "a" then "b" give
                // {"5":"b"}.
                obj.put(contact.getUserId(), contact.getGid());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String members = obj.toString();
        MethodBeat.o(53090);
        return members;
    }

    public void updateNickName(String gid, String tid, String nickName, String members) {
        MethodBeat.i(53091);
        RequestParams params = new RequestParams();
        params.put("tid", tid);
        if (!TextUtils.isEmpty(members)) {
            params.put("user_id", members);
        }
        params.put("nick_name", nickName);
        UpdateTgroupRemarkBusiness business = new UpdateTgroupRemarkBusiness(params, getContext(), gid, nickName, tid, members);
        business.setDownloadListener(response -> {
            ReceiptView view = (ReceiptView) getView();
            if (view != null) {
                if (response.isSuccess()) {
                    view.onStatusLoaded(response);
                } else {
                    view.showError14(response.getCode(), response.getMessage());
                }
            }
        });
        business.executeRequest(HttpMethod.Post);
        MethodBeat.o(53091);
    }

    public void addGroupMembers(String ip, String tid, List<TgroupMember> addMembers) {
        MethodBeat.i(53092);
        addGroupMembersOption(ip, tid, addMembers, false);
        MethodBeat.o(53092);
    }

    public void addGroupMembersOption(String ip, String tid, List<TgroupMember> addMembers, boolean showToast) {
        MethodBeat.i(53093);
        // The caller's list is copied so that both this request and the follow-up request below
        // use the same snapshot, unaffected by later changes to the caller's list. A null list
        // throws here.
        final List<TgroupMember> addMemberList = new ArrayList<>(addMembers);
        GroupManagerSortBusiness business = new GroupManagerSortBusiness(getContext(), ip, tid, addMemberList, showToast);
        business.setDownloadListener(response -> {
            VideoView2 view = (VideoView2) getView();
            if (view != null) {
                // The event is posted and the view is updated before any follow-up request. Both
                // happen only while a view is attached.
                TargetEvent.post(response);
                view.onPollLoaded(response);
                // When the first response reports more data, a second pass over the same copied
                // member list is started. Its result goes to the view through the same
                // onPollLoaded callback.
                if (response.isHasMore()) {
                    GroupMemberSortBusiness groupMemberSortBusiness = new GroupMemberSortBusiness(getContext(), ip, tid, addMemberList);
                    groupMemberSortBusiness.setDownloadListener(response1 -> {
                        VideoView2 view1 = (VideoView2) getView();
                        if (view1 != null) {
                            view1.onPollLoaded(response1);
                        }
                    });
                    groupMemberSortBusiness.detach();
                }
            }
        });
        business.detach();
        MethodBeat.o(53093);
    }

    public void setShowDepartment(String ip, boolean check) {
        MethodBeat.i(53094);
        RequestParams params = new RequestParams();
        params.put("tid", ip);
        // The server expects 1 or 0, not a boolean. The same flag is also handed to the business
        // object through setMuted.
        params.putInt("show_dpt", check ? 1 : 0);
        ShowDepartmentBusiness business = new ShowDepartmentBusiness(params, getContext());
        business.toTestDomain(ip);
        business.setMuted(check);
        business.setDownloadListener(response -> {
            NoticeView view = (NoticeView) getView();
            if (view != null) {
                if (response.isSuccess()) {
                    view.onReceiptLoaded(response);
                } else {
                    view.showError15(response.getCode(), response.getMessage());
                }
            }
        });
        business.executeRequest(HttpMethod.Post);
        MethodBeat.o(53094);
    }

    public void updateGroupOption(String ip, GroupOption.GroupOptionType optionType, boolean isOpen) {
        MethodBeat.i(53095);
        RequestParams params = new RequestParams();
        params.put("tid", ip);
        String field = "";
        switch (optionType) {
            case OPT_DPT:
                field = "show_dpt";
                break;
            case OPT_OPEN_MEMBER_ADD:
                field = "open_add";
                break;
            case OPT_DICTATOR:
                field = "dictator";
                break;
            case OPT_CHAT_FORBID:
                field = "chat_forbid";
                break;
            case OPT_AT_ALL_FORBID:
                field = "at_all_forbid";
                break;
            case OPT_READ_RECENT:
                field = "read_recent";
                break;
            case OPT_VOICE:
                field = "voice";
                break;
        }
        // Each option type maps to one server field, and the switch state is sent as 1 for on and
        // 0 for off.
        params.putInt(field, isOpen ? 1 : 0);
        GroupAddSwitchBusiness business = new GroupAddSwitchBusiness(params, getContext(), ip);
        business.setDownloadListener(response -> {
            SearchMessageView view = (SearchMessageView) getView();
            if (view != null) {
                if (response.isSuccess()) {
                    // The option type is passed back on both success and failure so the view can
                    // tell which switch the result belongs to.
                    view.sendWithCallback(response, optionType);
                } else {
                    view.loadWithCallback(response.getCode(), response.getMessage(), optionType);
                }
            }
        });
        business.executeRequest(HttpMethod.Post);
        MethodBeat.o(53095);
    }

    public void loadMembersWithPolicy(String ip, CacheRequest.CacheMode cacheMode) {
        MethodBeat.i(53096);
        // There are three policies. ONLY_USE_CACHE reads local data only. ONLY_USE_NETWORK fetches
        // only from the server. Any other mode shows local data first and then refreshes from the
        // server.
        if (cacheMode == CacheRequest.CacheMode.ONLY_USE_CACHE) {
            TgroupLocalLoadTask task = new TgroupLocalLoadTask(getContext(), ip);
            task.setDownloadListener(response -> {
                TopicMessageView view = (TopicMessageView) getView();
                if (view != null) {
                    if (response.isSuccess()) {
                        view.onEmojiLoaded(response);
                    } else {
                        view.showError12(response.getCode(), response.getMessage());
                    }
                }
            });
            task.start();
        } else if (cacheMode == CacheRequest.CacheMode.ONLY_USE_NETWORK) {
            RequestParams params = new RequestParams();
            params.put("get_member", "1");
            // An update_time of 0 asks for the full member list rather than changes since a given
            // time.
            params.putInt("update_time", 0);
            TgroupRefreshBusiness business = new TgroupRefreshBusiness(params, getContext(), ip);
            business.setDownloadListener(response -> {
                TopicMessageView view = (TopicMessageView) getView();
                if (view != null) {
                    if (response.isSuccess()) {
                        // -101: local update time is stale, reset it and reload from the network
                        if (response.getCode() == -101) {
                            SettingManager.getInstance().getChatSettings().setUpdateTime(0L);
                            // The retry uses ONLY_USE_NETWORK, so the local data is not read
                            // again.
                            loadMembersWithPolicy(ip, CacheRequest.CacheMode.ONLY_USE_NETWORK);
                            return;
                        }
                        view.onEmojiLoaded(response);

                    } else {
                        view.showError12(response.getCode(), response.getMessage());
                    }
                }
            });
            business.executeRequest(HttpMethod.Get);
        } else {
            TgroupLocalLoadTask task = new TgroupLocalLoadTask(getContext(), ip);
            task.setDownloadListener(response -> {
                TopicMessageView view = (TopicMessageView) getView();
                if (view != null) {
                    if (response.isSuccess()) {
                        view.onEmojiLoaded(response);
                    } else {
                        view.showError12(response.getCode(), response.getMessage());
                    }
                }
                // The network refresh starts after the local result has been handled, whether that
                // load succeeded or not. The view can therefore receive onEmojiLoaded twice, first
                // with local data and then with server data.
                RequestParams params = new RequestParams();
                params.put("get_member", "1");
                params.putInt("update_time", 0);
                TgroupRefreshBusiness business = new TgroupRefreshBusiness(params, getContext(), ip);
                business.setDownloadListener(result -> {
                    TopicMessageView view1 = (TopicMessageView) getView();
                    if (view1 != null) {
                        if (result.isSuccess()) {
                            // This follows the same -101 rule as the network-only branch: reset
                            // the stored update time and reload from the network.
                            if (result.getCode() == -101) {
                                SettingManager.getInstance().getChatSettings().setUpdateTime(0L);
                                loadMembersWithPolicy(ip, CacheRequest.CacheMode.ONLY_USE_NETWORK);
                                return;
                            }
                            view1.onEmojiLoaded(result);
                        } else {
                            view1.showError12(result.getCode(), result.getMessage());
                        }
                    }
                });
                business.executeRequest(HttpMethod.Get);
            });
            task.start();
        }
        MethodBeat.o(53096);
    }

    public void createGroup(String ip, List<CloudContact> addUserList, boolean isCross, String numbers) {
        MethodBeat.i(53097);
        try {
            RequestParams params = new RequestParams();

            if (addUserList != null) {
                List<String> userNames = new ArrayList<>();
                // The current user's name, if that contact can be found, goes first, so the
                // generated group name starts with the creator.
                CloudContact cloudContact = CloudContactHelper.getInstance().findOrFetchContact(ip, YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode());
                if (cloudContact != null) {
                    userNames.add(cloudContact.getUserName());
                }

                JSONObject jsonObject = new JSONObject();
                for (CloudContact contact : addUserList) {
                    // The members JSON maps each userId to its gid. A repeated userId keeps only
                    // its last gid.
                    jsonObject.put(contact.getUserId(), contact.getGid());
                    userNames.add(contact.getUserName());
                }
                params.put("members", jsonObject.toString());
                // 群名由去重后的成员名拼接，最长 20 个字符
                params.put("name", TextUtil.truncateByLength(20, TextUtils.join("、", Stream.of(userNames).distinct().collect(Collectors.toList()))));
            } else {
                // With no contact list, no members field is sent and a fixed default name from
                // resources is used.
                params.put("name", getContext().getString(R.string.bo3));
            }

            // The cross flag goes out as 1 or 0.
            params.putInt("cross", isCross ? 1 : 0);
            if (!TextUtils.isEmpty(numbers)) {
                params.put("numbers", numbers);
            }

            GroupMemberTask business = new GroupMemberTask(params, getContext(), ip, numbers);
            business.setDownloadListener(result -> {
                SyncView view1 = (SyncView) getView();
                if (view1 != null) {
                    if (result.isSuccess()) {
                        //群创建成功后再获取群信息
                        RequestParams qrParams = new RequestParams();
                        // The new group id from the create response is used to fetch the full
                        // group. The view is told of success only after the group has been
                        // attached to the result.
                        qrParams.put("tid", result.getTgroupId());
                        TgroupParseBusiness transTask = new TgroupParseBusiness(qrParams, getContext());
                        transTask.setDownloadListener(groupHolder -> {
                            SyncView view2 = (SyncView) getView();
                            if (view2 != null) {
                                if (groupHolder.isSuccess()) {
                                    result.setTgroup(groupHolder.getGroup());
                                    view2.showMessage(result);
                                } else {
                                    view2.onSyncResult(ip, groupHolder.getCode(), groupHolder.getMessage());
                                }
                            }
                        });
                        transTask.executeRequest(HttpMethod.Get);
                    } else {
                        // On a failed create, the first argument is the value from
                        // result.getCodeValue(), not the ip used in the inner failure path.
                        view1.onSyncResult(result.getCodeValue(), result.getCode(), result.getMessage());
                    }
                }
            });
            business.executeRequest(HttpMethod.Post);
        } catch (Exception e) {
            SyncView view = (SyncView) getView();
            if (view != null) {
                view.onSyncResult(ip, 404, getContext().getString(R.string.c26));
            }
        }
        MethodBeat.o(53097);
    }

    public void joinGroupByCode(String gid, LocationInfo info) {
        MethodBeat.i(53098);
        RequestParams params = new RequestParams();
        params.put("code", gid);
        // Location is optional. Without it, only the join code is sent.
        if (info != null) {
            params.putDouble("longitude", info.getLongitude());
            params.putDouble("latitude", info.getLatitude());
        }
        InviteBusiness business = new InviteBusiness(params, getContext());
        System.out.println("join get context=" + getContext().toString());
        business.setDownloadListener(response -> {
            DownloadView view = (DownloadView) getView();
            if (view != null) {
                if (response.isSuccess()) {
                    RequestParams transParams = new RequestParams();
                    // After a successful join, the group is fetched by the returned tid and
                    // attached to the join response before the view is notified.
                    transParams.put("tid", response.getTid());
                    TgroupParseBusiness transTask = new TgroupParseBusiness(transParams, getContext());
                    transTask.setDownloadListener(groupHolder -> {
                        DownloadView view1 = (DownloadView) getView();
                        if (view1 != null) {
                            if (groupHolder.isSuccess()) {
                                response.setGroup(groupHolder.getGroup());
                                view1.onRecordLoaded(response);
                            } else {
                                view1.showError(response.getCode(), response.getMessage());
                            }
                        }
                    });
                    transTask.executeRequest(HttpMethod.Get);

                } else {
                    view.showError(response.getCode(), response.getMessage());
                }
            }
        });
        business.executeRequest(HttpMethod.Post);
        MethodBeat.o(53098);
    }

    public void syncMemberIds(String tid, List<String> memIds) {
        MethodBeat.i(53099);
        Tgroup group = TgroupManager.getInstance().getTgroupByTid(tid);
        // An unknown tid does nothing. Cross groups fetch member info from the server, and other
        // groups use a local task.
        if (group != null) {
            if (group.isCross()) {
                RequestParams params = new RequestParams();
                StringBuilder memBuilder = new StringBuilder();
                // Ids are joined with commas and the trailing comma is removed. For example,
                // ["1","2"] becomes "1,2", and an empty list sends "".
                for (String mem : memIds) {
                    memBuilder.append(mem).append(",");
                }
                if (memBuilder.length() > 0) {
                    memBuilder.deleteCharAt(memBuilder.length() - 1);
                }
                params.put("tid", group.getTid());
                params.put("members", memBuilder.toString());
                GetMemberInfoListBusiness business = new GetMemberInfoListBusiness(params, getContext(), group.getGid(), group.getTid());
                business.setDownloadListener(response -> {
                });
                business.executeRequest(HttpMethod.Get);
            } else {
                TgroupLoadTask task = new TgroupLoadTask(getContext(), tid, memIds);
                task.start();
            }
        }
        MethodBeat.o(53099);
    }

    public void exitGroup(String tid, List<String> users) {
        MethodBeat.i(53100);
        ExitGroupTask task = new ExitGroupTask(getContext(), tid, users);
        task.start();
        MethodBeat.o(53100);
    }

    public void sendInviteMessage(String numbers, String msg) {
        MethodBeat.i(53101);
        RequestParams params = new RequestParams();
        params.put("number", numbers);
        // A null or empty message is sent as "".
        params.put("message", TextUtils.isEmpty(msg) ? "" : msg);
        ReplyCommonTask task = new ReplyCommonTask(params, getContext());
        task.setDownloadListener(response -> {
            HistoryView view = (HistoryView) getView();
            if (view != null) {
                if (response.isSuccess()) {
                    view.onTitleChanged3(getContext().getString(R.string.arp));
                } else {
                    view.showError(response.getCode(), getContext().getString(R.string.aro));
                }
            }
        });
        task.executeRequest(HttpMethod.Post);
        MethodBeat.o(53101);
    }

    public void inviteUser(int uid, String number) {
        MethodBeat.i(53102);
        // Without a network, a toast is shown and no request is made.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.showNoNetwork(getContext());
            // The trace exit is recorded here because the method returns early.
            MethodBeat.o(53102);
            return;
        }
        RequestParams params = new RequestParams();
        params.putInt("invite_uid", uid);
        params.put("id", number);
        PlainResultBusiness business = new PlainResultBusiness(params, getContext());
        business.setDownloadListener(response -> {
            ShareMessageView view = (ShareMessageView) getView();
            if (view != null) {
                if (response.isSuccess()) {
                    // The server message is shown when present. Otherwise a fixed string is used,
                    // one for success and one for failure.
                    view.onShareLinkReady(TextUtils.isEmpty(response.getMessage()) ? getContext().getString(R.string.arg) : response.getMessage());
                } else {
                    view.onShareLinkCopied(TextUtils.isEmpty(response.getMessage()) ? getContext().getString(R.string.arf) : response.getMessage());
                }
            }
        });
        business.executeRequest(HttpMethod.Post);
        MethodBeat.o(53102);
    }

    public void openTalkGroup(CompanyEvent event) {
        MethodBeat.i(53103);
        UpdateGroupMembersBusiness updateGroupMembersBusiness = new UpdateGroupMembersBusiness(getContext(), event);
        updateGroupMembersBusiness.detach();
        MethodBeat.o(53103);
    }

    public void fetchGroupDetail(String ip, String tid) {
        MethodBeat.i(53104);
        RequestParams params = new RequestParams();
        params.put("tid", tid);
        ListLoader business = new ListLoader(params, getContext(), ip);
        business.setDownloadListener(response -> {
            MessageReadCallback view = (MessageReadCallback) getView();
            if (view != null) {
                if (response.isSuccess()) {
                    view.onReadLoaded(response);
                } else {
                    view.onReadLoadFailed(response.getCode(), response.getMessage());
                }
            }
        });
        business.executeRequest(HttpMethod.Get);

        MethodBeat.o(53104);
    }

    public void createInviteLink(String ip, String tid, boolean isQrcode) {
        MethodBeat.i(53105);
        RequestParams params = new RequestParams();
        params.put("token", tid);
        // The same endpoint serves both invite forms, and invite_type selects the QR code form or
        // the link form.
        params.put("invite_type", isQrcode ? "invite_by_qrcode" : "invite_by_link");
        JoinQrcodeBusiness business = new JoinQrcodeBusiness(params, getContext(), ip);
        business.setDownloadListener(response -> {
            UploadView view = (UploadView) getView();
            if (view != null) {
                if (response.isSuccess()) {
                    view.onRemindLoaded(response);
                } else {
                    view.showError(response.getCode(), response.getMessage());
                }
            }
        });
        business.executeRequest(HttpMethod.Post);
        MethodBeat.o(53105);
    }

    public void fetchGroupSettings(String tid) {
        MethodBeat.i(53106);
        RequestParams params = new RequestParams();
        params.put("tid", tid);
        GroupInfoBusiness business = new GroupInfoBusiness(params, getContext());
        business.setDownloadListener(response -> {
            MessageActionCallback view = (MessageActionCallback) getView();
            if (view != null) {
                if (response.isSuccess()) {
                    view.onGroupSelected(response.getGroup());
                } else {
                    // The failure is reported with the current user's code as the first argument.
                    view.onActionResult(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), response.getCode(), response.getMessage());
                }
            }
        });
        business.executeRequest(HttpMethod.Get);
        MethodBeat.o(53106);
    }

    public void updateToken(String ip, String tid) {
        MethodBeat.i(53107);
        RequestParams params = new RequestParams();
        params.put("token", tid);
        BlockTalkGroupQrcodeBusiness business = new BlockTalkGroupQrcodeBusiness(params, getContext(), ip);
        business.setDownloadListener(response -> {
            MessageStatusView view = (MessageStatusView) getView();
            if (view != null) {
                if (response.isSuccess()) {
                    view.showTaskList(new GroupOperationResult(response.getCode(), response.getMessage()));
                } else {
                    view.showStatusError(response.getCode(), response.getMessage());
                }
            }
        });
        business.executeRequest(HttpMethod.Post);
        MethodBeat.o(53107);
    }

    public void fetchMemberList(String ip, String token) {
        MethodBeat.i(53108);
        RequestParams params = new RequestParams();
        params.put("tid", token);
        GroupLoader business = new GroupLoader(params, getContext(), ip);
        business.setDownloadListener(response -> {
            MessageFileCallback view = (MessageFileCallback) getView();
            if (view != null) {
                if (response.isSuccess()) {
                    view.onFileLoaded(response);
                } else {
                    view.onFileLoadFailed(response.getCode(), response.getMessage());
                }
            }
        });
        business.executeRequest(HttpMethod.Get);
        MethodBeat.o(53108);
    }

    public void resolveGroupContext(String ip, String tid) {
        MethodBeat.i(53109);
        // This reuses the token-join flow with the presenter's own context.
        joinGroupWithToken(ip, tid, getContext());
        MethodBeat.o(53109);
    }

    public void joinGroupWithToken(String ip, String token, Context context) {
        MethodBeat.i(53110);
        RequestParams params = new RequestParams();
        params.put("token", token);
        // The context passed in is used for the request and for every UI action in the callback,
        // not getContext().
        MessageDraftBusiness business = new MessageDraftBusiness(params, context, ip);
        business.setDownloadListener(response -> {
            if (response.isSuccess()) {
                // When the response says the user has joined, the view is notified. The group page
                // then opens only if the group is already known locally, and that page open needs
                // the context to be an Activity because of the cast below. When the user has not
                // joined, the QR code join screen opens instead.
                if (response.isJoin()) {
                    SignMessageView view = (SignMessageView) getView();
                    if (view != null) {
                        view.onPlaceholderLoaded(response);
                    }
                    Tgroup group = TgroupManager.getInstance().getTgroupByTid(response.getTid());
                    if (group != null) {
                        // The reload event is posted before opening the group page.
                        ReloadEvent.postEvent();
                        MessageUtils.openGroupDetail((Activity) context, group, 0);
                    }
                } else {
                    JoinTalkGroupQrcodeActivity.start(context, response, false);
                }
            } else {
                // A failure with code 0 is shown as code 99, so the error toast always receives a
                // nonzero code.
                ToastUtils.showError(context, response.getCode() == 0 ? 99 : response.getCode(), response.getMessage());
            }
        });
        business.executeRequest(HttpMethod.Get);
        MethodBeat.o(53110);
    }

    public void loadMoreMembers(String ip, String tid, int offset, boolean forward) {
        MethodBeat.i(53111);
        RequestParams params = new RequestParams();
        params.put("tid", tid);
        params.putInt("start", offset);
        // Members are paged 15 at a time, starting from offset.
        params.putInt("limit", 15);
        ContactSearchLoader business = new ContactSearchLoader(params, getContext(), ip, tid, forward);
        business.setDownloadListener(response -> {
            MessageAttachCallback view = (MessageAttachCallback) getView();
            if (view != null) {
                if (response.isSuccess()) {
                    view.onAttachLoaded(response);
                } else {
                    view.onAttachLoadFailed(response.getCode(), response.getMessage());
                }
            }
        });
        business.executeRequest(HttpMethod.Get);
        MethodBeat.o(53111);
    }

    public void saveDocument(String ip, String oid, String fid, String title, String content) {
        MethodBeat.i(53112);
        RequestParams params = new RequestParams();
        params.put("tid", oid);
        try {
            JSONObject json = new JSONObject();
            json.put("title", title);
            json.put("subject", content);
            // Content type 1 is used for a document save, which has a title and a subject.
            json.put("type", 1);
            params.put("content", json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A non-empty fid updates the existing entry. Otherwise a new entry is added.
        if (!TextUtils.isEmpty(fid)) {
            params.put("fid", fid);
            params.put("action", "update");
        } else params.put("action", "add");
        MessageSaveBusiness business = new MessageSaveBusiness(params, getContext(), ip, oid);
        business.setDownloadListener(response -> {
            PhotoMessageView view = (PhotoMessageView) getView();
            if (view != null) {
                if (response.isSuccess()) {
                    view.showItems(response);
                } else {
                    view.showError16(response.getCode(), response.getMessage());
                }
            }
        });
        business.executeRequest(HttpMethod.Post);
        MethodBeat.o(53112);
    }

    public void saveEvent(String ip, String oid, String fid, String title, int eventType, String eventId) {
        MethodBeat.i(53113);
        RequestParams params = new RequestParams();
        params.put("tid", oid);
        try {
            JSONObject json = new JSONObject();
            JSONObject exJson = new JSONObject();
            json.put("title", title);
            // Content type 3 is used for an event save. The ex object holds the gid, the event
            // type and the event id.
            json.put("type", 3);
            exJson.put("gid", ip);
            exJson.put("ex_type", eventType);
            exJson.put("sce_id", eventId);
            json.put("ex", exJson);
            params.put("content", json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(fid)) {
            params.put("fid", fid);
            params.put("action", "update");
        } else params.put("action", "add");
        MessageSaveBusiness business = new MessageSaveBusiness(params, getContext(), ip, oid);
        business.setDownloadListener(response -> {
            PhotoMessageView view = (PhotoMessageView) getView();
            if (view != null) {
                if (response.isSuccess()) {
                    view.showItems(response);
                } else {
                    view.showError16(response.getCode(), response.getMessage());
                }
            }
        });
        business.executeRequest(HttpMethod.Post);
        MethodBeat.o(53113);
    }

    public void saveFile(String ip, String oid, String objId, String title, String uid, long createTime, String cid) {
        MethodBeat.i(53114);
        RequestParams params = new RequestParams();
        params.put("tid", oid);
        try {
            JSONObject json = new JSONObject();
            JSONObject exJson = new JSONObject();
            json.put("title", title);
            // Content type 2 is used for a file save. The ex object holds the sender, the gid, the
            // send time and the id.
            json.put("type", 2);
            exJson.put("user_id", uid);
            exJson.put("gid", ip);
            exJson.put("send_time", createTime);
            exJson.put("sce_id", cid);
            json.put("ex", exJson);
            params.put("content", json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A non-empty objId updates the existing entry. Otherwise a new entry is added.
        if (!TextUtils.isEmpty(objId)) {
            params.put("fid", objId);
            params.put("action", "update");
        } else params.put("action", "add");
        MessageSaveBusiness business = new MessageSaveBusiness(params, getContext(), ip, oid);
        business.setDownloadListener(response -> {
            PhotoMessageView view = (PhotoMessageView) getView();
            if (view != null) {
                if (response.isSuccess()) {
                    view.showItems(response);
                } else {
                    view.showError16(response.getCode(), response.getMessage());
                }
            }
        });
        business.executeRequest(HttpMethod.Post);
        MethodBeat.o(53114);
    }

    public void moveToFolder(String ip, String oid, String objId) {
        MethodBeat.i(53115);
        RequestParams params = new RequestParams();
        params.put("tid", oid);
        params.put("fid", objId);
        ResultWithSourceBusiness business = new ResultWithSourceBusiness(params, getContext(), ip, objId);
        business.setDownloadListener(response -> {
            RecorderView view = (RecorderView) getView();
            if (view != null) {
                if (response.isSuccess()) {
                    view.onBookmarkLoaded(response);
                } else {
                    view.showRecorderError(response.getCode(), response.getMessage());
                }
            }
        });
        business.executeRequest(HttpMethod.Post);
        MethodBeat.o(53115);
    }

    public void setInviteDenied(String ip, String tid, boolean allowed) {
        MethodBeat.i(53116);
        RequestParams params = new RequestParams();
        params.put("tid", tid);
        // The server field is inverted: allowed=true sends deny=0, and allowed=false sends deny=1.
        params.putInt("deny", !allowed ? 1 : 0);
        FlaggedRequest business = new FlaggedRequest(params, getContext(), ip, allowed);
        business.setDownloadListener(response -> {
            ScheduleView view = (ScheduleView) getView();
            if (view != null) {
                if (response.isSuccess()) {
                    view.onScheduleLoaded(response);
                } else {
                    // On failure, the view also gets the checked state from the response so it can
                    // restore the switch.
                    view.onSettingSaved(response.getCode(), response.getMessage(), response.isChecked());
                }
            }
        });
        business.executeRequest(HttpMethod.Post);
        MethodBeat.o(53116);
    }

    public void fetchGroupList() {
        MethodBeat.i(53117);
        GetServerConfigBusiness business = new GetServerConfigBusiness(getContext());
        business.setDownloadListener(response -> {
            ChatGroupView view = (ChatGroupView) getView();
            if (view != null) {
                if (response.isSuccess()) {
                    view.onReadLoaded(response);
                } else {
                    view.showError(response.getCode(), response.getMessage());
                }
            }
        });
        business.executeRequest(HttpMethod.Get);
        MethodBeat.o(53117);
    }

    private FileListFragment listener;

    public void setListener(FileListFragment listener) {
        this.listener = listener;
    }

    /**
     * Loads the talk group tid from the server for the file list that set itself as listener,
     * and hands the group to it the way fetchGroupSettings hands it to an attached view.
     */
    public void loadGroup(String tid) {
        RequestParams params = new RequestParams();
        params.put("tid", tid);
        Context context = listener != null && listener.getActivity() != null ? listener.getActivity() : getContext();
        GroupInfoBusiness business = new GroupInfoBusiness(params, context);
        business.setDownloadListener(response -> {
            if (listener != null) {
                if (response.isSuccess()) {
                    listener.onGroupSelected(response.getGroup());
                } else {
                    listener.onActionResult(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), response.getCode(), response.getMessage());
                }
            }
        });
        business.executeRequest(HttpMethod.Get);
    }

    public void detach(FileListFragment fragment) {
        if (listener == fragment) {
            listener = null;
        }
        detachView();
    }

    /**
     * Downloads the collected cloud file fileId; it lies on the own disk of account accountId, so
     * no group id is sent.
     */
    public void downloadFile(String accountId, String fileId) {
        com.melverel.cloudoffice.Util.Logger.debug("downloadFile account=" + accountId + " file=" + fileId);
        com.melverel.cloudoffice.UI.File.presenter2.FileRequests.requestFileDownload(fileId, null, null, getContext(), true);
    }
}

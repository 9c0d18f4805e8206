package com.melverel.cloudoffice.Upload.task;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.Upload.filter.UploadFilter;
import com.melverel.cloudoffice.Upload.task3.UploadTaskHolder;
import com.melverel.cloudoffice.Upload.task3.UploadTaskManager;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Upload.resume.FileUploader;
import com.melverel.cloudoffice.Download.New.digest.FileHasher;
import com.melverel.cloudoffice.Upload.util.MimeTypes;
import com.melverel.cloudoffice.Upload.log.UploadLog;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 上传文件的多线程实现
 */
public class PublicUploadTaskExecutor {


	private UploadTaskManager transferClient = UploadTaskHolder.getInstance();//上传客户端任务管理器
	String folderId;
	String ownerId;
	String cloudId;
	Context context;
	
	// 用于存放当前上传线程，以MessageItem的path为key
	private ConcurrentHashMap<String, ProgressThread> tasks = new ConcurrentHashMap<String, ProgressThread>();

	
	private FileUploader uploader = new FileUploader();
	
	/**
	 * 进度记录线程
	 */
	public class ProgressThread extends Thread {
		public MessageItem task;
		private int transferId = 0;
		
		private boolean running = true;

		private boolean sampling = false;
		public ProgressThread (){
			// The poller runs just below normal priority so progress reporting yields to the
			// upload itself.
			setPriority(Thread.NORM_PRIORITY - 1);
		}
		
		public void cancel() {
			// running is cleared before the final update so the polling loop exits instead of
			// reporting again.
			running = false;
			updateProgress(task);
			transferClient.remove(transferId);
		}
		
		@Override
		public void run() {
			sampling = false;
			while (running) {
				try {
					// Progress is polled every 250 ms.
					Thread.sleep(250);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// cancel() may run during the sleep, so running is checked again before reporting.
				if (!running) {
					break;
				}
				updateProgress(task);
			}
		}

		private void updateProgress(MessageItem task)  {
			if (task == null) return;
			long offset = transferClient.getOffset(transferId);
			long fileSize = transferClient.getFileSize(transferId);

			double percent = 0.0;
			if (fileSize > 0) {
				// Math.round yields a whole percent, so percent ends up as a fraction with two
				// decimals: 512 of 2048 bytes gives 25, stored as 0.25.
				double d = Math.round((offset * 1.0f / fileSize * 100.0f));
				percent = d / 100;
			}

			// A speed sample opens when none is running: it records the start time and byte offset
			// and closes one second later.
			if (!sampling) {
				sampling = true;
				speedSampleStart = System.currentTimeMillis();
				lastBytes = offset;
				nextSpeedUpdate = speedSampleStart + 1000;
			}

			// Until the window closes, the last computed speed string is reported unchanged.
			if (System.currentTimeMillis() >= nextSpeedUpdate) {
				sampling = false;
				double rate = 1.0;
				// rate is the one-second window, so the byte delta maps straight to KB/s: 2621440
				// bytes gives 2560.0 KB/s, which is shown as 2.5MB/s.
				double kbSpeed = Math.round((offset - lastBytes) / rate / 1024.0 * 100) / 100.0;

				// At 10240 MB/s or more neither branch runs, so the previous speed text is kept.
				if (kbSpeed < 1024) {
					speed = kbSpeed + "KB/s";
				} else if (kbSpeed / 1024 < 10240) {
					double mbSpeed = Math.round((kbSpeed / 1024) * 100) / 100.0;
					speed = mbSpeed + "MB/s";
				}
			}


			task.setProgress(percent);
			task.setSpeed(speed);

			Logger.debug("upload", "SignlePublicUploadTaskExecutor:progress..." + task);

			com.melverel.cloudoffice.Upload.task2.PublicUploadTaskExecutor.notifyProgress(task, getFolderId(), getCloudId());

		}
	}

	/**
	 * 构造函数
	 */
	public PublicUploadTaskExecutor(String ownerId, String folderId, String cloudId,UploadFilter callBack,Context context) {
		this.ownerId = ownerId;
		this.folderId = folderId;
		this.context = context;
		this.cloudId = cloudId;
		// callback may be null, in which case every completed upload is treated as accepted.
		callback = callBack;
	}

	public String getFolderId() {
		return folderId;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public String getCloudId() {
		return cloudId;
	}
	
	/**
	 * 删除上传任务
	 */
	public void removeUploadTask(final String path){
		ProgressThread progressThread = tasks.get(path);
		Logger.debug("upload", "SignlePublicUploadTaskExecutor:delUploadTask"+progressThread);
		Logger.debug("upload", "SignlePublicUploadTaskExecutor:path"+path);
		if(progressThread != null){
			transferClient.cancel(progressThread.transferId);
			progressThread.cancel();
			tasks.remove(path);
			// State 6 marks the item as removed by the caller, as distinct from 4, which marks
			// failure.
			if(progressThread.task!=null)progressThread.task.setState(6);
		}

	}

	/**
	 * 删除所有上传任务
	 */
	public void removeAllTasks(){
		// ConcurrentHashMap allows removing entries while iterating over them, so this loop does
		// not throw.
		for(Map.Entry<String, ProgressThread> uploadTask :tasks.entrySet()){
			String key = uploadTask.getKey();
			ProgressThread progressThread = tasks.get(key);
			if(progressThread != null){
				transferClient.cancel(progressThread.transferId);
				progressThread.cancel();
				tasks.remove(key);
			}
		}
	}


	UploadFilter callback;
	/**
	 * 开启文件上传任务
	 */
	public void startUpload(final MessageItem task){
		Logger.debug("upload", "SignleFileUploadTaskExecutor:上传任务"+"startUpload");
		final File localFile = new File(task.getPath());
		// Missing or zero-length files fail at once, with a different message for images, and
		// never reach the uploader.
		if(!localFile.exists()|| localFile.length()==0) {
			task.setMessage(getResourceString(MimeTypes.isImage(task.getMime()) ? R.string.b5e : R.string.d_k));
			task.setState(4);
			com.melverel.cloudoffice.Upload.task2.PublicUploadTaskExecutor.notifyFail(task, getFolderId(), getCloudId());
			return;
		}

		// Only one upload per local path may run at a time.
		final ProgressThread progressThread = tasks.get(task.getPath());
		if(progressThread !=null) {
			Logger.debug("upload", "SignlePublicUploadTaskExecutor:上传异常===回调==="+task.toString());
			task.setMessage(getResourceString(R.string.d_l));
			task.setState(4);
			com.melverel.cloudoffice.Upload.task2.PublicUploadTaskExecutor.notifyFail(task, getFolderId(), getCloudId());
			return;
		}

		final ProgressThread progress = new ProgressThread();
		progress.task = task;
		// The path is registered before the worker thread starts, so a second startUpload for the
		// same path is rejected by the check above.
		tasks.put(task.getPath(), progress);
		Logger.debug("upload", "SignleFileUploadTaskExecutor:submit");
		new Thread(new Runnable() {
			public void run() {
				Logger.debug("upload", "SignleFileUploadTaskExecutor:上传任务run==="+task.toString());
				String path = task.getPath();
				String message = "";
				UploadInfo response = null;
				task.setState(1);
				int callbackWhat = 12;
				try {
					new File(task.getPath()).length();
					// The upload target combines the group and target ids as
					// O_<groupId>_<targetId>.
					String target = "O_"+task.getGroupId()+"_"+task.getTargetId();
					Logger.debug("upload", "SignlePublicUploadTaskExecutor: target="+target);
					int prepareUid = uploader.initUpload(task, target, false, 1);
					progress.task = task;
					progress.transferId = prepareUid;
					//开启进度记录线程
					progress.start();
					Logger.debug("upload", "SignlePublicUploadTaskExecutor: prepareUid="+prepareUid);
					// -101 means initUpload already wrote its reason into the task message, so
					// that message is reused.
					if(prepareUid == -101){
						message = task.getMessage();
					}else if(prepareUid == -10){//秒传
						Logger.debug("upload", "SignlePublicUploadTaskExecutor:秒传...");
						callbackWhat = 7;
						message = getResourceString(R.string.d_s);
						response = new UploadInfo();
						response.setAid(task.getAid());
						response.setOwner(task.getOwner());
						response.setPickCode(task.getPickCode());
						response.setSize(localFile.length());
						response.setTargetId(task.getTargetId());
						response.setMime(task.getMime());
						task.setState(5);
					} else{
						Logger.debug("upload", "SignlePublicUploadTaskExecutor:开始上传...");
						response = uploader.queryStatus(progress.transferId);
						task.setMessage(response.getFileId());
						response.setTargetId(task.getTargetId());
						task.setResultCode(response != null ? response.getResultCode() : 0);
						//检查上传状态
						int state = response != null ? response.getResultCode() : -1;
						Logger.debug("upload", "SignlePublicUploadTaskExecutor: 正常上传返回结果state="+state);
						//上传结果处理
						if (state == 0) {
							callbackWhat = 7;
							message = "";
							task.setUid(response.getUid());
							// If neither the server nor the task has a pick code, a hash of the
							// local file is used instead.
							if(TextUtils.isEmpty(response.getPickCode()) && TextUtils.isEmpty(task.getPickCode())) {
								String pickcode = FileHasher.sha1(task.getPath());
								task.setPickCode(pickcode);
							}else {
								task.setPickCode(response.getPickCode());
							}
							task.setFileName("" + response.getFname());
							task.setState(5);
						}else if (state == -1) {
							if(!new File(task.getPath()).exists()) {
								task.setMessage(getResourceString(R.string.d79));
							}else if(response != null&&!TextUtils.isEmpty(response.getMessage())){
								task.setMessage(response.getMessage());
							}
							message = response.getMessage();
							task.setState(4);
						}else if(state == -2){
							message = getResourceString(R.string.c5h);
							task.setMessage(message);
							message = response.getMessage();
							task.setState(4);
						}else{
							callbackWhat = 10;
							message = "";
							task.setState(2);
						}
					}
				}catch (Exception e) {
					Logger.error("upload","SignlePublicUploadTaskExecutor error:",e);
					callbackWhat = 12;
					if(!new File(task.getPath()).exists()) {
						message = getResourceString(R.string.d79);
					}else if(!NetworkUtils.isNetworkAvailable(YYWCloudOfficeApplication.getInstance())){
						message = getResourceString(R.string.bt_);
					}else {
						message = getResourceString(R.string.d_i);
					}
					UploadLog.logMessage(task.toString()+"\n"+" error-->"+e.toString());
				}finally{
					// This always stops the progress thread, pushes one last progress update and
					// drops the transfer from the client, whatever the outcome.
					progress.cancel();
					Logger.debug("upload", "SignlePublicUploadTaskExecutor:callbackWhat..." + callbackWhat);
					// Only code 7 counts as success. Every other code, including 10, ends with
					// state 4 and a failure notice.
					if(callbackWhat == 7) {
						if(callback!=null){
							// A non-null filter may still reject a finished upload; it is then
							// reported as rejected rather than successful.
							if(callback.accept(task)) {
								com.melverel.cloudoffice.Upload.task2.PublicUploadTaskExecutor.notifyFinish(task, response,getFolderId(),getCloudId());
							}else {
								task.setState(4);
								com.melverel.cloudoffice.Upload.task2.PublicUploadTaskExecutor.notifyBindFail(task, getFolderId(),getCloudId());
							}
						}else {
							com.melverel.cloudoffice.Upload.task2.PublicUploadTaskExecutor.notifyFinish(task, response,getFolderId(),getCloudId());
						}
					}else {
						task.setState(4);
						YYWCloudOfficeApplication.getInstance().getCurrentUser().resetUploadStatus();
						com.melverel.cloudoffice.Upload.task2.PublicUploadTaskExecutor.notifyFail(task, getFolderId(), getCloudId());
					}
					task.setMessage(message);
					// The path is restored because the upload flow may have changed it, and it is
					// the key used below.
					task.setPath(path);
					// notifyFinished fires only if the path is still registered. removeUploadTask
					// deletes the entry first, so a removed upload gets no finished notice.
					if(tasks.containsKey(path)) com.melverel.cloudoffice.Upload.task2.PublicUploadTaskExecutor.startNextFile(getFolderId(), getCloudId());
					tasks.remove(path);
					task.setFinishTime(System.currentTimeMillis());
					Logger.debug("upload", "SignlePublicUploadTaskExecutor:上传任务结束===回调==="+task.toString());
				}
			}
		}).start();
	}

	private double lastBytes;
	private long speedSampleStart;
	private long nextSpeedUpdate;
	String speed="";
	
	private String getResourceString(int resId){
		return YYWCloudOfficeApplication.getInstance().getString(resId);
	}

}

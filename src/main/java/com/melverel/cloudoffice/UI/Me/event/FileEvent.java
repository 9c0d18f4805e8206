package com.melverel.cloudoffice.UI.Me.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class FileEvent {

     private final String eventBusFlag;
     private List<FileModel2> items = new ArrayList<>();

     public String getEventBusFlag() {
          return eventBusFlag;
     }

     private int fileFrom = 0;

     public ArrayList<UploadInfo> fileDirs = new ArrayList<>();

     public FileEvent(String eventBusFlag, List<FileModel2> data, int fileFrom) {
           MethodBeat.i(78172);
          this.eventBusFlag = eventBusFlag;
          this.fileFrom = fileFrom;
          items.addAll(data);
          MethodBeat.o(78172);
     }

     private FileEvent(String eventBusFlag, List<FileModel2> data, ArrayList<UploadInfo> fileDirs, int fileFrom) {
           MethodBeat.i(78173);
          this.eventBusFlag = eventBusFlag;
          this.fileFrom = fileFrom;
          items.addAll(data);
          this.fileDirs = fileDirs;
          MethodBeat.o(78173);
     }

     public final List<FileModel2> getItems() {
          return items;
     }

     public boolean isLocalFile() {
          return fileFrom == 1;
     }

     public List<FileModel2> filterItems() {
           MethodBeat.i(78174);
          ArrayList<FileModel2> copy = new ArrayList<>();
          for (FileModel2 item : items) {
               if (item.getFrom() == 0 || item.getFrom() == 2) {
                    copy.add(item);
               }
          }
          MethodBeat.o(78174);
          return copy;
     }

     public List<FileModel2> filterSelected() {
           MethodBeat.i(78175);
          ArrayList<FileModel2> copy = new ArrayList<>();
          for (FileModel2 item : items) {
               if (item.getFrom() == 1) {
                    copy.add(item);
               }
          }
          MethodBeat.o(78175);
          return copy;
     }

     public static void post(String eventBusFlag, List<FileModel2> data, int fileFrom) {
           MethodBeat.i(78176);
          EventBus.getDefault().post(new FileEvent(eventBusFlag, data, fileFrom));
          MethodBeat.o(78176);
     }

     public static void postWithDirs(String eventBusFlag, List<FileModel2> data, ArrayList<UploadInfo> fileDirs,
                                     int fileFrom) {
           MethodBeat.i(78177);
          EventBus.getDefault().post(new FileEvent(eventBusFlag, data, fileDirs, fileFrom));
          MethodBeat.o(78177);
     }

     @Override
     public String toString() {
           MethodBeat.i(78178);
          final StringBuilder sb = new StringBuilder("FileEvent{");
          sb.append("eventBusFlag='").append(eventBusFlag).append('\'');
          sb.append(", data=").append(items);
          sb.append(", fileFrom=").append(fileFrom);
          sb.append(", fileDirs=").append(fileDirs);
          sb.append('}');
          String str = sb.toString();
          MethodBeat.o(78178);
          return str;
     }
}

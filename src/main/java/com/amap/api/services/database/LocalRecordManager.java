package com.amap.api.services.database;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.Iterator;
import java.util.List;

public class LocalRecordManager {

    private Context context;
    private DatabaseDao dao;

    /**
     * isDebugger only stops reporting of a failure to build the DAO; dao stays null in that case.
     */
    public LocalRecordManager(Context context, boolean isDebugger) {
        MethodBeat.i(8253);
        this.context = context;
        this.dao = this.createDao(this.context, isDebugger);
        MethodBeat.o(8253);
    }

    /**
     * Returns null on any failure, so callers must handle a missing DAO.
     */
    private DatabaseDao createDao(Context context, boolean isDebugger) {
        MethodBeat.i(8254);
        DatabaseDao dao = null;

        try {
            dao = new DatabaseDao(context, DatabaseDao.getInstance(DefaultDatabaseSchema.class));
        } catch (Throwable e) {
            if(!isDebugger) {
                LogReporter.reportException(e, "sd", "gdb");
            }
        }

        MethodBeat.o(8254);
        return dao;
    }

    /**
     * Upsert by key: the record is inserted when no row matches the key, and the matching rows are
     * updated only when none of them already equals the record. A null record is ignored. Errors
     * are reported rather than thrown.
     */
    public void save(CacheRecord record) {
        MethodBeat.i(8255);
        if(record == null) {
            MethodBeat.o(8255);
        } else {
            try {
                // Retries DAO creation lazily, since construction may have failed earlier.
                if(this.dao == null) {
                    this.dao = this.createDao(this.context, false);
                }

                String where = CacheRecord.buildSelection(record.getKey());
                List records = this.dao.query(where, CacheRecord.class);
                if(records != null && records.size() != 0) {
                    if(this.isNewRecord(records, record)) {
                        this.dao.update(where, record);
                    }
                } else {
                    this.dao.insert(record);
                }
            } catch (Throwable e) {
                LogReporter.reportException(e, "sd", "it");
            }

            MethodBeat.o(8255);
        }
    }

    // true when no stored record equals the given one
    private boolean isNewRecord(List<CacheRecord> records, CacheRecord record) {
        MethodBeat.i(8256);
        Iterator iterator = records.iterator();

        CacheRecord extRecord;
        do {
            if(!iterator.hasNext()) {
                MethodBeat.o(8256);
                return true;
            }

            extRecord = (CacheRecord)iterator.next();
        } while(!extRecord.equals(record));

        MethodBeat.o(8256);
        return false;
    }

    /**
     * Returns null if the query throws, for example when dao was never created, and otherwise a
     * list that may be empty. Errors are not reported.
     */
    public List<CacheRecord> loadAll() {
        MethodBeat.i(8257);
        List records = null;

        try {
            String where = CacheRecord.selectionForAll();
            records = this.dao.query(where, CacheRecord.class, true);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        MethodBeat.o(8257);
        return records;
    }
}

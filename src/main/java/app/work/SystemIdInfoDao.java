/*
 * Reads one SystemIdInfo row, chosen by work spec id and generation, through Room and maps it to a
 * SystemIdRecord. The constructor also prepares an insert adapter and two shared delete
 * statements, and their tables depend on variant.
 */
package app.work;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

public final class SystemIdInfoDao implements SystemIdLookup {
	public final RoomDatabase database;
	public final PopupConfig insertAdapter;
	public final SharedSQLiteStatement deleteByIdQuery;
	public final SharedSQLiteStatement deleteAllQuery;

	public SystemIdInfoDao(RoomDatabase database, int variant) {
		// Any variant other than 1 wires the delete statements to WorkProgress queries, where kind
		// 0 deletes by work spec id and kind 1 deletes every row. Variant 1 uses
		// SystemIdDeleteQuery instead.
		if (variant != 1) {
			this.database = database;
			this.insertAdapter = new PopupConfig(this, database, 4);
			this.deleteByIdQuery = new WorkProgressDeleteQuery(database, 0);
			this.deleteAllQuery = new WorkProgressDeleteQuery(database, 1);
		} else {
			this.database = database;
			this.insertAdapter = new PopupConfig(this, database, 2);
			this.deleteByIdQuery = new SystemIdDeleteQuery(this, database, 0);
			this.deleteAllQuery = new SystemIdDeleteQuery(this, database, 1);
		}
	}

	public final SystemIdRecord getSystemIdInfo(GenerationalId id) {
		checks.Guards.notNullParam(id, "id");
		RoomSQLiteQuery query = RoomSQLiteQuery.h(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?");
		String workSpecId = id.workSpecId;
		// A null id is bound as SQL NULL, and an equality test against NULL matches no row, so the
		// lookup then yields null.
		if (workSpecId == null) {
			query.bindNull(1);
		} else {
			query.bindString(1, workSpecId);
		}
		query.bindLong(2, (long) id.generation);
		RoomDatabase database = this.database;
		database.assertNotSuspendingTransaction();
		SystemIdRecord record = null;
		Cursor cursor = util.Helpers.query(database, query);
		try {
			int idIndex = cursors.CursorColumns.indexOf(cursor, "work_spec_id");
			int generationIndex = cursors.CursorColumns.indexOf(cursor, "generation");
			int systemIdIndex = cursors.CursorColumns.indexOf(cursor, "system_id");
			// Only the first row is read. An empty result leaves record null, and null is
			// returned.
			if (cursor.moveToFirst()) {
				String specId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
				record = new SystemIdRecord(specId, cursor.getInt(generationIndex), cursor.getInt(systemIdIndex));
			}
			return record;
		} finally {
			// The cursor is closed and the query released in finally, so both happen even when
			// reading a column throws.
			cursor.close();
			query.release();
		}
	}
}

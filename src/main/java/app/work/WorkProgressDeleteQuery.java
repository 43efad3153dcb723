/*
 * Provides a Room shared statement that deletes from WorkProgress, in one of two forms chosen once
 * by queryKind.
 */
package app.work;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WorkProgressDeleteQuery extends SharedSQLiteStatement {
	public final int queryKind;

	public WorkProgressDeleteQuery(RoomDatabase database, int queryKind) {
		super(database);
		this.queryKind = queryKind;
	}

	@Override
	public final String createQuery() {
		// Kind 0 deletes the rows for one bound work spec id; any other value deletes every row.
		switch (this.queryKind) {
			case 0:
				return "DELETE from WorkProgress where work_spec_id=?";
			default:
				return "DELETE FROM WorkProgress";
		}
	}
}

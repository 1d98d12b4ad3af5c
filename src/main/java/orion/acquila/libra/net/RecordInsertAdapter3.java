/*
 * Room insertion adapter for Setting rows. Room compiles createQuery into a statement, and bind
 * fills its three placeholders from one entity in column order.
 */
package orion.acquila.libra.net;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Inserts the terminal's permissions (Setting rows) for CardDaoImpl. */
class RecordInsertAdapter3 extends EntityInsertionAdapter<Setting> {
    final CardDaoImpl owner;

    public RecordInsertAdapter3(CardDaoImpl owner, RoomDatabase database) {
        super(database);
        this.owner = owner;
    }

    @Override
    @NonNull
    public String createQuery() {
        // nullif stores an id of 0 as NULL, so an unset id is left for the table to fill, while OR
        // REPLACE overwrites a row whose key already exists.
        return "INSERT OR REPLACE INTO `Setting` (`id`,`name`,`enabled`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public void bind(@NonNull SupportSQLiteStatement statement, Setting entity) {
        statement.bindLong(1, entity.id);
        statement.bindString(2, entity.name);
        statement.bindLong(3, entity.enabled ? 1 : 0);
    }
}

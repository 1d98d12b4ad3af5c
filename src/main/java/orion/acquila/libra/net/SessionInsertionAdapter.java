package orion.acquila.libra.net;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class SessionInsertionAdapter extends EntityInsertionAdapter<CipherEntity> {
  final CardDaoImpl dao;

  public SessionInsertionAdapter(final CardDaoImpl dao, final RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override @NonNull public String createQuery() {
    return TextCipher.decode("", (short) ~(SeedRegistry.getSeed() ^ 0x50b2));
  }

  @Override public void bind(@NonNull final SupportSQLiteStatement stmt, final CipherEntity entity) {
    stmt.bindLong(1, entity.rowId);
    if (entity.getIv() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindBlob(2, entity.getIv());
    }
    if (entity.getKey() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindBlob(3, entity.getKey());
    }
    if (entity.getCipherText() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindBlob(4, entity.getCipherText());
    }
    if (entity.getMac() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindBlob(5, entity.getMac());
    }
    if (entity.getSalt() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindBlob(6, entity.getSalt());
    }
  }
}

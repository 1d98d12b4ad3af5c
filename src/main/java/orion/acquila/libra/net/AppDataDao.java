package orion.acquila.libra.net;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.pelriren.pelnelin.model.entity.CardAppInfo;
import com.pelriren.pelnelin.model.entity.TerminalCurrency;

import java.util.List;

@Dao
public interface AppDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertEi(CipherEntity items);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertJn(CachedBlob items);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertApplications(List<AidRecord> employees);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertYz(ConfigRecord e);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertTerminalCurrencies(List<TerminalCurrency> employees);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertTerminalPermissions(List<Setting> employees);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertXt(KeyEntity log);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertCardApps(List<CardAppInfo> employees);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertCardApp(CardAppInfo employee);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertFq(TerminalRecord e);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertYp(DataRecord log);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertQx(ConfigItem e);
    @RawQuery
    boolean rawExists(SupportSQLiteQuery q);

    @RawQuery
    CipherEntity rawEi(SupportSQLiteQuery q);
    @RawQuery
    CachedBlob rawJn(SupportSQLiteQuery q);

    @RawQuery
    KeyEntity rawXt(SupportSQLiteQuery q);
    @RawQuery
    ConfigRecord rawYz(SupportSQLiteQuery q);

    @RawQuery
    DataRecord rawYp(SupportSQLiteQuery q);
    @RawQuery
    TerminalRecord rawFq(SupportSQLiteQuery q);
    @RawQuery
    ConfigItem rawQx(SupportSQLiteQuery q);

    @RawQuery
    int rawDeleteCount(SupportSQLiteQuery q);

    @RawQuery
    int rawChangeCount(SupportSQLiteQuery q);

    @RawQuery
    int rawUpdateCount(SupportSQLiteQuery q);

    @Query("SELECT * FROM CardAppInfo")
    List<CardAppInfo> findAllCardApps();

    @Query("SELECT * FROM CardAppInfo WHERE trnxType = :txnType")
    List<CardAppInfo> findCardAppsByTxnType(final String txnType);

    @Query("SELECT * FROM ApplicationList WHERE trnxType = :txnType OR ifnull(trnxType, '') = '' ")
    AidRecord findApplicationByTxnType(final String txnType);

    @Query("SELECT * FROM ApplicationList")
    List<AidRecord> findAllApplications();

    @Query("SELECT * FROM TerminalCurrency")
    List<TerminalCurrency> findAllTerminalCurrencies();

    @Query("SELECT * FROM TerminalPermission")
    List<Setting> findTerminalPermissions();
}

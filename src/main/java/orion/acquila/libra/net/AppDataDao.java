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
    long insertCipherEntity(CipherEntity items);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertCachedBlob(CachedBlob items);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertAidRecords(List<AidRecord> employees);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertConfigEntity(ConfigEntity e);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertTerminalCurrencies(List<TerminalCurrency> employees);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertSettings(List<Setting> employees);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertKeyEntity(KeyEntity log);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertCardAppInfos(List<CardAppInfo> employees);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertCardAppInfo(CardAppInfo employee);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertTerminalRecord(TerminalRecord e);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertDataRecord(DataRecord log);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertAppProfile(AppProfile3 e);
    @RawQuery
    boolean queryExists(SupportSQLiteQuery q);

    @RawQuery
    CipherEntity findCipherEntity(SupportSQLiteQuery q);
    @RawQuery
    CachedBlob findCachedBlob(SupportSQLiteQuery q);

    @RawQuery
    KeyEntity findKeyEntity(SupportSQLiteQuery q);
    @RawQuery
    ConfigEntity findConfigEntity(SupportSQLiteQuery q);

    @RawQuery
    DataRecord findDataRecord(SupportSQLiteQuery q);
    @RawQuery
    TerminalRecord findTerminalRecord(SupportSQLiteQuery q);
    @RawQuery
    AppProfile3 findAppProfile(SupportSQLiteQuery q);

    @RawQuery
    int queryCount(SupportSQLiteQuery q);

    @RawQuery
    int queryNumber(SupportSQLiteQuery q);

    @RawQuery
    int queryInt(SupportSQLiteQuery q);

    @Query("SELECT * FROM CardAppInfo")
    List<CardAppInfo> getAllCardAppInfos();

    @Query("SELECT * FROM CardAppInfo WHERE trnxType = :txnType")
    List<CardAppInfo> getCardAppInfos(final String txnType);

    @Query("SELECT * FROM ApplicationList WHERE trnxType = :txnType OR ifnull(trnxType, '') = '' ")
    AidRecord getAidRecord(final String txnType);

    @Query("SELECT * FROM ApplicationList")
    List<AidRecord> getAidRecords();

    @Query("SELECT * FROM TerminalCurrency")
    List<TerminalCurrency> getTerminalCurrencies();

    @Query("SELECT * FROM TerminalPermission")
    List<Setting> getSettings();
}

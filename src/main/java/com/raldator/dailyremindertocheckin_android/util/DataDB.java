/*
 * A single Realm table holds both check-in events (type 0) and check-in records (type 1), with
 * static helpers to query and save them. saveEvent stamps an event's create_date with the current
 * milliseconds. saveCheckIn stores that value in a record's eventCreateDate, which
 * getTheMomentList and getTheMomentListTrue filter on. Most queries build a RealmQuery on DataDB
 * and filter by type, and both save methods wrap copyToRealm in a transaction. The getters and
 * setters go through the realmGet$/realmSet$ accessors of the proxy interface, which in this class
 * read and write the plain fields.
 */
package com.raldator.dailyremindertocheckin_android.util;

import io.realm.BaseRealm;
import io.realm.OrderedRealmCollectionImpl;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.RealmSchema;
import io.realm.Sort;
import io.realm.com_raldator_dailyremindertocheckin_android_util_DataDBRealmProxyInterface;
import io.realm.internal.InvalidRow;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.UncheckedRow;
import io.realm.internal.core.DescriptorOrdering;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

/**
 * type 0 打卡数据
 * type 1 打卡记录
 */
public class DataDB extends RealmObject implements com_raldator_dailyremindertocheckin_android_util_DataDBRealmProxyInterface {
  public int type;//是打卡内容还是打卡记录  0打卡内容 1打卡记录
  /**
   * Milliseconds from System.currentTimeMillis at save time; for events it acts as the id that
   * records point to.
   */
  public Long create_date;//当前打卡时间
  /**
   * Like name, repeat, timeLong and icon, this is filled only by saveEvent for type 0 rows.
   */
  public String time;
  public String name;
  public String repeat;
  public String timeLong;
  public int icon;
  /**
   * For type 1 rows, the create_date of the owning event, as passed to saveCheckIn.
   */
  public long eventCreateDate;//打卡事件的ID
  /**
   * The day string of a record, matched exactly by getTheMomentDate(Realm, String).
   */
  public String Date;
  /**
   * Used only on records; getTheMomentListTrue keeps those set to true.
   */
  public boolean isCheckIn;


  /**
   * Every query calls mRealm.checkIfValid() first, before a RealmQuery is built on it.
   */
  public static RealmResults<DataDB> getAllDate(Realm mRealm) {
    // Returns every event (type 0) with no sort applied.
    mRealm.checkIfValid();
    RealmQuery realmQuery;
    realmQuery = new RealmQuery(mRealm, DataDB.class);
    realmQuery.equalTo("type", 0);
    return realmQuery.findAll();
  }

  //生效期
  public static RealmResults<DataDB> getAllDateLifetime(Realm mRealm) {
    mRealm.checkIfValid();
    RealmQuery realmQuery;
    realmQuery = new RealmQuery(mRealm, DataDB.class);
    realmQuery.equalTo("type", 0);
    return realmQuery.findAll().sort("timeMore", Sort.DESCENDING);
  }

  //生效期，同年
  public static RealmResults<DataDB> getAllDateTodayYear(Realm mRealm) {
    // The current year, formatted with pattern yyyy under the default locale, is compared to year.
    SimpleDateFormat format = new SimpleDateFormat("yyyy");
    String time = format.format(new Date());

    mRealm.checkIfValid();
    RealmQuery realmQuery;
    realmQuery = new RealmQuery(mRealm, DataDB.class);
    realmQuery.equalTo("type", 0);
    realmQuery.equalTo("year", time);
    realmQuery.equalTo("isTodayYear", true);
    // Because time is a String, the ascending sort compares it lexicographically.
    return realmQuery.findAll().sort("time", Sort.ASCENDING);
  }

  /**
   * Returns the first row, of either type, whose create_date equals creatTime, or null when none
   * matches.
   */
  public static DataDB getTheMomentDate(Realm mRealm, Long creatTime) {

    mRealm.checkIfValid();

    RealmQuery realmQuery;
    realmQuery = new RealmQuery(mRealm, DataDB.class); // 查询表中解析对象
    realmQuery.equalTo("create_date", creatTime);
    // 取第一条匹配的记录，没有时返回 null
    realmQuery.realm.checkIfValid();
    boolean forValues = realmQuery.forValues;
    RealmModel objectRealmModel = null;
    // A forValues query skips the lookup and returns null.
    if (!forValues) {
      long rowIndex;
      // With sort or distinct descriptors present, the method runs findAll and takes the first row
      // of the ordered results. Without them, nativeFind scans from row 0 and returns the first
      // matching row index, or -1.
      if (!DescriptorOrdering.nativeIsEmpty(realmQuery.queryDescriptors.nativePtr)) {
        OrderedRealmCollectionImpl results = realmQuery.findAll();
        UncheckedRow firstRow = results.osResults.firstUncheckedRow();
        RealmObjectProxy proxy = (RealmObjectProxy) (firstRow != null ? results.baseRealm.get(results.classSpec, results.className, firstRow) : null);
        if (proxy != null) {
          rowIndex = proxy.realmGet$proxyState().row.getIndex();
        } else {
          rowIndex = -1L;
        }
      } else {
        TableQuery tableQuery = realmQuery.query;
        tableQuery.validateQuery();
        rowIndex = tableQuery.nativeFind(tableQuery.nativePtr, 0L);
      }
      // A negative index leaves the result null. Otherwise the row is wrapped in a DataDB proxy
      // through the schema mediator, using the column info for this class.
      if (rowIndex >= 0L) {
        BaseRealm baseRealm = realmQuery.realm;
        Class modelClass = realmQuery.clazz;
        Table table = baseRealm.getSchema().getTable(modelClass);
        RealmProxyMediator mediator = baseRealm.configuration.schemaMediator;
        Row row = rowIndex != -1L ? UncheckedRow.getByRowIndex(table.context, table, rowIndex) : InvalidRow.INSTANCE;
        RealmSchema schema = baseRealm.getSchema();
        schema.checkIndices();
        objectRealmModel = mediator.newInstance(modelClass, baseRealm, row, schema.columnIndices.getColumnInfo(modelClass), false, Collections.emptyList());
      }
    }
    return (DataDB) objectRealmModel;
  }

  /**
   * Returns every record of one event, whether or not it is checked in.
   */
  public static RealmResults<DataDB> getTheMomentList(Realm mRealm, long createEventTime) {
    mRealm.checkIfValid();
    RealmQuery realmQuery;
    realmQuery = new RealmQuery(mRealm, DataDB.class); // 查询表中解析对象
    realmQuery.equalTo("type", 1);
    realmQuery.equalTo("eventCreateDate", createEventTime);
    return realmQuery.findAll();
  }

  /**
   * Like getTheMomentList, but keeps only records with isCheckIn true.
   */
  public static RealmResults<DataDB> getTheMomentListTrue(Realm mRealm, long createEventTime) {
    mRealm.checkIfValid();
    RealmQuery realmQuery;
    realmQuery = new RealmQuery(mRealm, DataDB.class); // 查询表中解析对象
    realmQuery.equalTo("type", 1);
    realmQuery.equalTo("isCheckIn", true);
    realmQuery.equalTo("eventCreateDate", createEventTime);
    return realmQuery.findAll();
  }

  /**
   * Runs a full findAll for the type and returns true when at least one row exists.
   */
  public static boolean isHave(Realm mRealm, int type) {
    mRealm.checkIfValid();
    RealmQuery realmQuery = new RealmQuery(mRealm, DataDB.class);
    realmQuery.equalTo("type", type);
    RealmResults results = realmQuery.findAll();
    return results.size() > 0;
  }

  /**
   * Returns the records (type 1) whose Date string exactly equals date; this overload returns a
   * list, unlike the Long one.
   */
  public static RealmResults<DataDB> getTheMomentDate(Realm mRealm, String date) {
    mRealm.checkIfValid();
    RealmQuery realmQuery;
    realmQuery = new RealmQuery(mRealm, DataDB.class); // 查询表中解析对象
    realmQuery.equalTo("type", 1);
    realmQuery.equalTo("Date", date);
    return realmQuery.findAll();
  }

  /**
   * 创建新事件
   */
  public static void saveEvent(Realm mRealm, String name, String time, String repeat, String timeLong, int icon) {
    //保存创建的事件
    DataDB db = new DataDB();
    db.setType(0);//0 打卡事件
    // This timestamp becomes the event's id. Two events saved in the same millisecond share it,
    // and getTheMomentDate returns only the first of them.
    db.setCreate_date(System.currentTimeMillis());
    db.setName(name);
    db.setTime(time);
    db.setRepeat(repeat);
    db.setTimeLong(timeLong);
    db.setIcon(icon);
    // copyToRealm inside the transaction stores a copy; db itself stays an unmanaged object.
    mRealm.beginTransaction();
    mRealm.copyToRealm(db);
    mRealm.commitTransaction();
  }

  /**
   * 保存打卡记录
   */
  public static void saveCheckIn(Realm mRealm, String Date, long createDate, boolean isCheckIn) {
    // createDate must be the owning event's create_date, or the event's list queries will not find
    // this record.
    DataDB db = new DataDB();
    db.setType(1);//1 打卡记录
    db.setCreate_date(System.currentTimeMillis());//打卡创建时间
    db.setEventCreateDate(createDate);//打卡事件创建时间
    db.setCheckIn(isCheckIn);
    db.setDate(Date);//打卡日期
    mRealm.beginTransaction();
    mRealm.copyToRealm(db);
    mRealm.commitTransaction();
  }

  /**
   * Realm needs a public no-argument constructor to create instances of the model.
   */
  public DataDB() {
  }

  public int getType() {
    return realmGet$type();
  }

  public void setType(int type) {
    realmSet$type(type);
  }

  public Long getCreate_date() {
    return realmGet$create_date();
  }

  public void setCreate_date(Long create_date) {
    realmSet$create_date(create_date);
  }

  public String getTime() {
    return realmGet$time();
  }

  public void setTime(String time) {
    realmSet$time(time);
  }

  public String getName() {
    return realmGet$name();
  }

  public void setName(String name) {
    realmSet$name(name);
  }

  public String getRepeat() {
    return realmGet$repeat();
  }

  public void setRepeat(String repeat) {
    realmSet$repeat(repeat);
  }

  public String getTimeLong() {
    return realmGet$timeLong();
  }

  public void setTimeLong(String timeLong) {
    realmSet$timeLong(timeLong);
  }

  public int getIcon() {
    return realmGet$icon();
  }

  public void setIcon(int icon) {
    realmSet$icon(icon);
  }

  public long getEventCreateDate() {
    return realmGet$eventCreateDate();
  }

  public void setEventCreateDate(long eventCreateDate) {
    realmSet$eventCreateDate(eventCreateDate);
  }

  public String getDate() {
    return realmGet$Date();
  }

  public void setDate(String date) {
    realmSet$Date(date);
  }

  public boolean isCheckIn() {
    return realmGet$isCheckIn();
  }

  public void setCheckIn(boolean isCheckIn) {
    realmSet$isCheckIn(isCheckIn);
  }

  /**
   * In this class each realmGet$/realmSet$ pair simply reads or writes the matching field.
   */
  @Override
  public String realmGet$Date() {
    return Date;
  }

  public void realmSet$Date(String Date) {
    this.Date = Date;
  }

  @Override
  public boolean realmGet$isCheckIn() {
    return isCheckIn;
  }

  public void realmSet$isCheckIn(boolean isCheckIn) {
    this.isCheckIn = isCheckIn;
  }

  @Override
  public long realmGet$eventCreateDate() {
    return eventCreateDate;
  }

  public void realmSet$eventCreateDate(long eventCreateDate) {
    this.eventCreateDate = eventCreateDate;
  }

  @Override
  public int realmGet$type() {
    return type;
  }

  public void realmSet$type(int type) {
    this.type = type;
  }

  @Override
  public Long realmGet$create_date() {
    return create_date;
  }

  public void realmSet$create_date(Long create_date) {
    this.create_date = create_date;
  }

  @Override
  public String realmGet$time() {
    return time;
  }

  public void realmSet$time(String time) {
    this.time = time;
  }

  @Override
  public String realmGet$name() {
    return name;
  }

  public void realmSet$name(String name) {
    this.name = name;
  }

  @Override
  public String realmGet$repeat() {
    return repeat;
  }

  public void realmSet$repeat(String repeat) {
    this.repeat = repeat;
  }

  @Override
  public String realmGet$timeLong() {
    return timeLong;
  }

  public void realmSet$timeLong(String timeLong) {
    this.timeLong = timeLong;
  }

  @Override
  public int realmGet$icon() {
    return icon;
  }

  public void realmSet$icon(int icon) {
    this.icon = icon;
  }
}

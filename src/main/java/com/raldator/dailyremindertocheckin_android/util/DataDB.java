package com.raldator.dailyremindertocheckin_android.util;

import com.google.gson.Gson;

import g.b.a;
import g.b.b0;
import g.b.c0.m_2;
import g.b.l_2;
import g.b.n_2;
import g.b.t;
import g.b.u;
import io.realm.RealmResults;
import g.b.y;

import io.realm.RealmQuery;
import io.realm.Sort;
import io.realm.internal.InvalidRow;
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
public class DataDB extends u implements b0 {
  public int type;//是打卡内容还是打卡记录  0打卡内容 1打卡记录
  public Long create_date;//当前打卡时间
  public String time;
  public String name;
  public String repeat;
  public String timeLong;
  public int icon;
  /**
   * Matches the create_date of the type-0 event the record belongs to.
   */
  public long eventCreateDate;//打卡事件的ID
  public String Date;
  public boolean isCheckIn;


  /**
   * Every query calls mRealm.b() first, before a RealmQuery is built on it.
   */
  public static RealmResults<DataDB> getAllDate(n_2 mRealm) {
    mRealm.b();
    RealmQuery realmQuery;
    realmQuery = new RealmQuery(mRealm, DataDB.class);
    realmQuery.a("type", 0);
    return realmQuery.a();
  }

  //生效期
  public static RealmResults<DataDB> getAllDateLifetime(n_2 mRealm) {
    mRealm.b();
    RealmQuery realmQuery;
    realmQuery = new RealmQuery(mRealm, DataDB.class);
    realmQuery.a("type", 0);
    // Sorted by "timeMore", a field this class does not declare.
    return realmQuery.a().a("timeMore", Sort.DESCENDING);
  }

  //生效期，同年
  public static RealmResults<DataDB> getAllDateTodayYear(n_2 mRealm) {
    // Filters on the current year, formatted as four digits, for example "2024"; "year" and
    // "isTodayYear" are not declared here either.
    SimpleDateFormat format = new SimpleDateFormat("yyyy");
    String time = format.format(new Date());

    mRealm.b();
    RealmQuery realmQuery;
    realmQuery = new RealmQuery(mRealm, DataDB.class);
    realmQuery.a("type", 0);
    realmQuery.a("year", time);
    realmQuery.a("isTodayYear", true);
    return realmQuery.a().a("time", Sort.ASCENDING);
  }

  /**
   * Looks up the row whose create_date matches, across both types; returns null when none matches
   * or when the query is for values.
   */
  public static DataDB getTheMomentDate(n_2 mRealm, Long creatTime) {

    mRealm.b();

    RealmQuery realmQuery;
    realmQuery = new RealmQuery(mRealm, DataDB.class); // 查询表中解析对象
    realmQuery.a("create_date", creatTime);
    // 取第一条匹配的记录，没有时返回 null
    realmQuery.b.b();
    boolean forValues = realmQuery.f;
    t objectRealmModel = null;
    if (!forValues) {
      long rowIndex;
      // With an ordering set, the first row comes from the sorted results; without one, the first
      // match is taken straight from the table.
      if (!DescriptorOrdering.nativeIsEmpty(realmQuery.g_3.a)) {
        l_2 results = realmQuery.a();
        UncheckedRow firstRow = results.d.a();
        g.b.c0.l_2 proxy = (g.b.c0.l_2) (firstRow != null ? results.a.a(results.b, results.c, firstRow) : null);
        if (proxy != null) {
          rowIndex = proxy.a().c.getIndex();
        } else {
          rowIndex = -1L;
        }
      } else {
        TableQuery tableQuery = realmQuery.c;
        tableQuery.a();
        rowIndex = tableQuery.nativeFind(tableQuery.b, 0L);
      }
      // Any negative index means no match, and the method then returns null.
      if (rowIndex >= 0L) {
        a baseRealm = realmQuery.b;
        Class modelClass = realmQuery.e;
        Table table = baseRealm.i().b(modelClass);
        m_2 mediator = baseRealm.b_3.j;
        g.b.c0.n_2 row = rowIndex != -1L ? UncheckedRow.a(table.b, table, rowIndex) : InvalidRow.INSTANCE;
        y schema = baseRealm.i();
        schema.a();
        objectRealmModel = mediator.a(modelClass, baseRealm, row, schema.f.a(modelClass), false, Collections.emptyList());
      }
    }
    return (DataDB) objectRealmModel;
  }

  /**
   * All records of one event, whether checked in or not.
   */
  public static RealmResults<DataDB> getTheMomentList(n_2 mRealm, long createEventTime) {
    mRealm.b();
    RealmQuery realmQuery;
    realmQuery = new RealmQuery(mRealm, DataDB.class); // 查询表中解析对象
    realmQuery.a("type", 1);
    realmQuery.a("eventCreateDate", createEventTime);
    return realmQuery.a();
  }

  public static RealmResults<DataDB> getTheMomentListTrue(n_2 mRealm, long createEventTime) {
    mRealm.b();
    RealmQuery realmQuery;
    realmQuery = new RealmQuery(mRealm, DataDB.class); // 查询表中解析对象
    realmQuery.a("type", 1);
    realmQuery.a("isCheckIn", true);
    realmQuery.a("eventCreateDate", createEventTime);
    return realmQuery.a();
  }

  /**
   * True if at least one row of the given type exists.
   */
  public static boolean isHave(n_2 mRealm, int type) {
    mRealm.b();
    RealmQuery realmQuery = new RealmQuery(mRealm, DataDB.class);
    realmQuery.a("type", type);
    RealmResults results = realmQuery.a();
    return results.size() > 0;
  }

  /**
   * All records for one date string, matched exactly as stored by saveCheckIn.
   */
  public static RealmResults<DataDB> getTheMomentDate(n_2 mRealm, String date) {
    mRealm.b();
    RealmQuery realmQuery;
    realmQuery = new RealmQuery(mRealm, DataDB.class); // 查询表中解析对象
    realmQuery.a("type", 1);
    realmQuery.a("Date", date);
    return realmQuery.a();
  }

  /**
   * 创建新事件
   */
  public static void saveEvent(n_2 mRealm, String name, String time, String repeat, String timeLong, int icon) {
    //保存创建的事件
    DataDB db = new DataDB();
    db.setType(0);//0 打卡事件
    // The creation time in milliseconds serves as the event's id; records refer to it, so two
    // events made in the same millisecond would share it.
    db.setCreate_date(System.currentTimeMillis());
    db.setName(name);
    db.setTime(time);
    db.setRepeat(repeat);
    db.setTimeLong(timeLong);
    db.setIcon(icon);
    // The write is wrapped in a transaction begun by a() and ended by c().
    mRealm.a();
    mRealm.a(db);
    mRealm.c();
  }

  /**
   * 保存打卡记录
   */
  public static void saveCheckIn(n_2 mRealm, String Date, long createDate, boolean isCheckIn) {
    // This Gson instance is never used.
    Gson gson = new Gson();
    DataDB db = new DataDB();
    db.setType(1);//1 打卡记录
    // The record gets its own timestamp; the event link is set separately below.
    db.setCreate_date(System.currentTimeMillis());//打卡创建时间
    db.setEventCreateDate(createDate);//打卡事件创建时间
    db.setCheckIn(isCheckIn);
    db.setDate(Date);//打卡日期
    mRealm.a();
    mRealm.a(db);
    mRealm.c();
  }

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

/*
 * Opens an ORMLite-managed SQLite database under a fixed name and version, shared through one
 * static helper obtained from OpenHelperManager with the application context. getDbManager creates
 * it lazily, and closeDbHelper releases it and clears the field. The create and upgrade callbacks
 * only write log messages.
 */
package com.nornelio.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.nornelio.app.App;
import com.nornelio.common.LogCatLog;

public class DbManager extends OrmLiteSqliteOpenHelper {

	private static final String DATABASE_NAME = "xiaobudian.db";
	/**
	 * Raising this makes SQLite call onUpgrade on existing databases.
	 */
	private static final int DATABASE_VERSION = 3;
	private static DbManager  mDbManager      = null;
	
	public DbManager(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	/**数据库创建时回调*/
	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource)
	{
		try {
			Log.i(DbManager.class.getName(), "onCreate");
		} catch (Exception e) {
			Log.e(DbManager.class.getName(), "创建数据库失败", e);
			LogCatLog.printStackTraceAndMore(e);
		}
	}
	
	/**数据库版本更新操作*/
	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		LogCatLog.e(DbManager.class.getName(), "执行数据库版本更新操作");
		try {
			Log.i(DbManager.class.getName(), "onCreate");
		} catch (Exception e) {
			Log.e(DbManager.class.getName(), "创建数据库失败", e);
			LogCatLog.printStackTraceAndMore(e);
		}
	}
	/**
	 * close 数据库释放资源
	 */
	@Override
	public void close() {
		super.close();
	}
	/**
	 * 获取DbManager实例,DbManager为单例形式
	 */
	public static synchronized DbManager getDbManager()
	{
		// Both static methods lock the class, so this check cannot interleave with a release.
		if(mDbManager == null)
			mDbManager = OpenHelperManager.getHelper(App.getApp(), DbManager.class);
		return mDbManager;
	}
	/**
	 * 关闭dbManager，释放资源
	 */
	public static synchronized void closeDbHelper()
	{
		OpenHelperManager.releaseHelper();
		// Without clearing, the next getDbManager would return the released helper instead of
		// requesting a new one.
		mDbManager = null;
	}
}

package com.example.goodlesson.utils;

import android.content.Context;

import com.example.goodlesson.greendao.DaoMaster;
import com.example.goodlesson.greendao.DaoSession;

/**
 * Holds the greenDAO session of the app's local database (the module drafts). init is called by
 * the Application and opens the database anew each time.
 */
public class GreenDaoManager {
    private static final String DB_NAME = "goodlesson.db";
    private static final GreenDaoManager instance = new GreenDaoManager();
    private DaoSession mDaoSession;

    private GreenDaoManager() {
    }

    public static GreenDaoManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getSession() {
        return mDaoSession;
    }
}

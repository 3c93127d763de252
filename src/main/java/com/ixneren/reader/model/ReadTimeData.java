package com.ixneren.reader.model;

import java.io.Serializable;

/**
 * Reading time of one period (a day or a week, named by date), in seconds; kept in the preferences
 * with Java serialisation.
 */
public class ReadTimeData implements Serializable {

    public String date;
    /**
     * In seconds: 5400 means an hour and a half of reading.
     */
    public int readTime;
}

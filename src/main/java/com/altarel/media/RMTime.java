package com.altarel.media;

import javax.media.Time;

/**
* RMTime is a subclass of Time that adds conversions between
* milliseconds and Time's nanoseconds.
* @see Time
*/
public class
RMTime
    extends Time
{
    // public methods
    public RMTime(long nanoseconds) {
        super(nanoseconds);
    }

    public RMTime(double seconds) {
        super(seconds);
    }

	/**
	* Alternative constructor that converts given milliseconds to nanoseconds.
	*/
    public RMTime(long milliseconds, boolean unused) {
        // The boolean only tells this constructor apart from RMTime(long nanoseconds), and its
        // value is ignored. For example, 1500 ms becomes 1,500,000,000 ns.
        super(millisecondsToNanoseconds(milliseconds));
    }

    public static long millisecondsToNanoseconds(long milliseconds) {
		return (long) (((double)milliseconds) * 1000000.0);
    }

    public static long nanosecondsToMilliseconds(long nanoseconds) {
		// The cast truncates toward zero, so 1,999,999 ns gives 1 ms.
		return (long) (((double)nanoseconds) * 0.000001);
    }

	/**
	* Returns the time in milliseconds.
	* @return			time in milliseconds
	*/
    public long getMilliseconds() {
        return nanosecondsToMilliseconds(super.nanoseconds);
    }

}

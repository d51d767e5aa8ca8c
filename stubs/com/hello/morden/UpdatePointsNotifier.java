// Stand-in for the Waps SDK's points callback.
package com.hello.morden;

public interface UpdatePointsNotifier {
	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}

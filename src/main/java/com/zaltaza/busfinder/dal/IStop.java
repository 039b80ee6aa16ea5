package com.zaltaza.busfinder.dal;

import java.io.Serializable;
import java.util.List;

public interface IStop extends Serializable
{
	int MODE_TRAM = 1;
	int MODE_BUS = 2;
	int MODE_TRAIN = 0;
	int MODE_NIGHTRIDER = 4;
	int MODE_VLINE = 3;
	int MODE_FERRY = 200;

	String getDetails();

	String getId();

	double getLatitude();

	double getLongitude();

	int getMode();

	String getName();

	List<StopService> getServices();

	StopService findServiceByRunId(String runId);

	boolean hasCompleteServices(boolean otherStop);

	void setServices(List<StopService> services);
}

/*
 * Turns raw server responses into model objects, using a shared Jackson ObjectMapper for mapping
 * and org.json for peeking at structure. Each list method reads only the first JSON value with
 * JSONTokener: an object is mapped to one entity and wrapped in a list, an array is mapped through
 * a TypeReference subclass from this package, and any other value yields an empty list. The
 * byte-array methods decode UTF-8 text, read a status code and fill a response holder by branching
 * on it. Every method prints and swallows parse errors, so callers get null, an empty list or a
 * partly filled holder instead of an exception.
 */
package com.global.coders.spartanapp.response;


import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.KotlinModule;
import com.global.coders.spartanapp.models.ComplaintDetail;
import com.global.coders.spartanapp.models.ComplaintInfo;
import com.global.coders.spartanapp.models.CustomerInfo;
import com.global.coders.spartanapp.models.DataResponse;
import com.global.coders.spartanapp.models.JobNotification;
import com.global.coders.spartanapp.models.MachineInfo;
import com.global.coders.spartanapp.models.ModelResponse;
import com.global.coders.spartanapp.models.ZoneInfo;
import com.global.coders.spartanapp.utilities.AppConfig;
import com.global.coders.spartanapp.utilities.Logger;

import okhttp3.internal.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Parses server responses into entity objects. The list parsers accept either
 * a single JSON object or a JSON array.
 */
public final class JacksonParser<T> {

	/**
	 * Built once in the constructor and shared by every method; the Kotlin module is registered
	 * before first use so model classes written in Kotlin can be constructed.
	 */
	private final ObjectMapper mapper;
	/**
	 * Tagged with the app name from AppConfig and this class.
	 */
	private Logger logger;

	public JacksonParser() {
		this.mapper = new ObjectMapper();
		this.mapper.registerModule(new KotlinModule());
		this.logger = new Logger(AppConfig.INSTANCE.getAPP_NAME(), JacksonParser.class);
	}





	/**
	 * Maps json onto valueType. Returns null when reading throws an IOException, which covers
	 * malformed JSON and mapping errors, so callers must handle null.
	 */
	public final Object get(String json, Class<?> valueType) {
		Object object=null;
		logger.logError("json="+json);

		try {
			object= this.mapper.readValue(json, valueType);

		} catch (IOException e) {
			e.printStackTrace();

		}
		return object;
	}
	/**
	 * Returns a mutable list for a single object, Jackson's list for an array, and an empty list
	 * when the input is neither or the tokener fails, for example on an empty string.
	 */
	public final List<ModelResponse> getInfo(String json) {
		List<ModelResponse> entityList = new ArrayList<ModelResponse>();
		try {
			JSONTokener tokener = new JSONTokener(json);
			Object val = tokener.nextValue();
			if (val instanceof JSONObject) {
				entityList.add(this.mapper.readValue(json, ModelResponse.class));
			} else if (val instanceof JSONArray) {
				// The raw List cast is needed because the token's type is List<? extends
				// ModelResponse>, which Java will not assign to List<ModelResponse>.
				entityList = (List) this.mapper.readValue(json, new SerialNumberListType());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e2) {
			e2.printStackTrace();
		}
		return entityList;
	}

	/**
	 * With {"data_statuscode":"1","data":[{"a":1}]} the data array is stored as its JSON text
	 * "[{\"a\":1}]" in model_data; with code "0" only the description is copied, and any other
	 * code sets just the code. A missing key stops at that point and returns the fields set so
	 * far.
	 */
	public final ModelResponse getSerialResponse(byte[] bytes) {
		logger.logError("inside service response");

		ModelResponse modelResponse=new ModelResponse();

		String ss = new String(bytes, Util.UTF_8);
		logger.logDebug("ss==" + ss);

		try {
			// fails early if the payload is not a JSON object
			JSONObject mainObject1 = new JSONObject(ss);
			String data_statuscode = new JSONObject(ss).getString("data_statuscode");
			modelResponse.setData_statuscode(data_statuscode);
			// Matching is exact string equality, so a code such as "01" takes neither branch.
			if(data_statuscode.equals("1")){
				String jarray = new JSONObject(ss).getJSONArray("data").toString();
				modelResponse.setModel_data(jarray);
			}else if(data_statuscode.equals("0")){
				String data_statusdesc = new JSONObject(ss).getString("data_statusdesc");
				modelResponse.setData_statusdesc(data_statusdesc);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return modelResponse;
	}



	/**
	 * All four fields are read unconditionally, and the code is read as an int rather than a
	 * string. Because the log call reads "data" before any setter runs, a payload without "data"
	 * returns a holder with code 0 and null strings; otherwise a missing key leaves only the
	 * earlier fields set.
	 */
	public final ServiceResponse getResponse(byte[] bytes) {
		logger.logError("inside service response");

		ServiceResponse serviceResponse=new ServiceResponse();

		String ss = new String(bytes, Util.UTF_8);
		logger.logError("ss==" + ss);

		try {
			JSONObject mainObject1 = new JSONObject(ss);
			logger.logDebug("data="+mainObject1.getString("data"));
			serviceResponse.setData_statuscode(mainObject1.getInt("data_statuscode"));
			serviceResponse.setData_statustitle(mainObject1.getString("data_statustitle"));
			serviceResponse.setData_statusdesc(mainObject1.getString("data_statusdesc"));
			serviceResponse.setData(mainObject1.getString("data"));

			logger.logDebug("---------data_statuscode------------"+serviceResponse.getData_statuscode());
			logger.logDebug("---------data_statustitle------------"+serviceResponse.getData_statustitle());
			logger.logDebug("---------data_statusdesc------------"+serviceResponse.getData_statusdesc());
			logger.logDebug("---------data------------"+serviceResponse.getData());


		} catch (JSONException e) {
			e.printStackTrace();
		}

		return serviceResponse;
	}

	/**
	 * Follows the same status-code branching as getSerialResponse, but stores the array text
	 * through DataResponse.setData.
	 */
	public final DataResponse getLinkComapanyResponse(byte[] bytes) {
		logger.logError("inside service response");

		DataResponse dataResponse=new DataResponse();

		String ss = new String(bytes, Util.UTF_8);
		logger.logDebug("ss==" + ss);

		try {
			// fails early if the payload is not a JSON object
			JSONObject mainObject1 = new JSONObject(ss);
			String data_statuscode = new JSONObject(ss).getString("data_statuscode");
			dataResponse.setData_statuscode(data_statuscode);
			if(data_statuscode.equals("1")){
				String jarray = new JSONObject(ss).getJSONArray("data").toString();
				dataResponse.setData(jarray);
			}else if(data_statuscode.equals("0")){
				String data_statusdesc = new JSONObject(ss).getString("data_statusdesc");
				dataResponse.setData_statusdesc(data_statusdesc);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return dataResponse;
	}

	/**
	 * Object-or-array dispatch for ComplaintInfo entries; failures give an empty list.
	 */
	public final List<ComplaintInfo> getNaturelist(String json) {
		List<ComplaintInfo> entityList = new ArrayList();
		try {
			JSONTokener tokener = new JSONTokener(json);
			Object val = tokener.nextValue();
			if (val instanceof JSONObject) {
				entityList.add(this.mapper.readValue(json, ComplaintInfo.class));
			} else if (val instanceof JSONArray) {
				entityList = (List) this.mapper.readValue(json, new ComplaintNatureListType());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e2) {
			e2.printStackTrace();
		}
		return entityList;
	}

	/**
	 * Same dispatch for MachineInfo, using MachineListType for arrays.
	 */
	public final List<MachineInfo> getIssuelist(String json) {
		List<MachineInfo> entityList = new ArrayList();
		try {
			JSONTokener tokener = new JSONTokener(json);
			Object val = tokener.nextValue();
			if (val instanceof JSONObject) {
				entityList.add(this.mapper.readValue(json, MachineInfo.class));
			} else if (val instanceof JSONArray) {
				entityList = (List) this.mapper.readValue(json, new MachineListType());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e2) {
			e2.printStackTrace();
		}
		return entityList;
	}

	/**
	 * Same dispatch for CustomerInfo, using OtpSuccessListType for arrays.
	 */
	public final List<CustomerInfo> getOtpSuccessInfo(String json) {
		List<CustomerInfo> entityList = new ArrayList();
		try {
			JSONTokener tokener = new JSONTokener(json);
			Object val = tokener.nextValue();
			if (val instanceof JSONObject) {
				entityList.add(this.mapper.readValue(json, CustomerInfo.class));
			} else if (val instanceof JSONArray) {
				entityList = (List) this.mapper.readValue(json, new OtpSuccessListType());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e2) {
			e2.printStackTrace();
		}
		return entityList;
	}

	/**
	 * Same dispatch for ComplaintRecord, using JobListType for arrays.
	 */
	public final List<com.global.coders.spartanapp.models.ComplaintRecord> getJoblist(String json) {
		List<com.global.coders.spartanapp.models.ComplaintRecord> entityList = new ArrayList();
		try {
			JSONTokener tokener = new JSONTokener(json);
			Object val = tokener.nextValue();
			if (val instanceof JSONObject) {
				entityList.add(this.mapper.readValue(json, com.global.coders.spartanapp.models.ComplaintRecord.class));
			} else if (val instanceof JSONArray) {
				entityList = (List) this.mapper.readValue(json, new JobListType());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e2) {
			e2.printStackTrace();
		}
		return entityList;
	}

	/**
	 * Same dispatch for ComplaintDetail, using CustomerListType for arrays; the raw list is
	 * returned as List<ComplaintDetail> unchecked.
	 */
	public final List<ComplaintDetail> getCustomerlist(String json) {
		List list = new ArrayList();
		try {
			JSONTokener tokener = new JSONTokener(json);
			Object val = tokener.nextValue();
			if (val instanceof JSONObject) {
				list.add(this.mapper.readValue(json, ComplaintDetail.class));
			} else if (val instanceof JSONArray) {
				list = (List) this.mapper.readValue(json, new CustomerListType());
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		return list;
	}

	/**
	 * Same dispatch for JobNotification, using NotificationListType for arrays.
	 */
	public final List<JobNotification> getNotificationlist(String json) {
		List<JobNotification> entityList = new ArrayList();
		try {
			JSONTokener tokener = new JSONTokener(json);
			Object val = tokener.nextValue();
			if (val instanceof JSONObject) {
				entityList.add(this.mapper.readValue(json, JobNotification.class));
			} else if (val instanceof JSONArray) {
				entityList = (List) this.mapper.readValue(json, new NotificationListType());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e2) {
			e2.printStackTrace();
		}
		return entityList;
	}

	/**
	 * Same dispatch for ZoneInfo, using ZoneListType for arrays; the raw list is returned
	 * unchecked.
	 */
	public final List<ZoneInfo> getZonelist(String json) {
		List list = new ArrayList();
		try {
			JSONTokener tokener = new JSONTokener(json);
			Object val = tokener.nextValue();
			if (val instanceof JSONObject) {
				list.add(this.mapper.readValue(json, ZoneInfo.class));
			} else if (val instanceof JSONArray) {
				list = (List) this.mapper.readValue(json, new ZoneListType());
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		return list;
	}
}

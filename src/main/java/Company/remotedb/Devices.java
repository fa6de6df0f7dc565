/*
 * Keeps this installation's device number in a local file and in Application.DEVICE_ID.
 * loadDeviceNo reads the file, creating it with "0" when it is absent. Only when the stored value
 * is 0 does it ask a remote endpoint for a number, add one, and save the result to both places.
 */
package Company.remotedb;

import app.http.connect.Http_Get;
import app.http.json.JSONObject;
import app.http.urls.CommonUrls;

import conf.Application;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.FileUtils;

public class Devices implements CommonUrls {

	String FILE_NAME = "info/files/device.data";

	public void loadDeviceNo() {

		int deviceId = readDeviceId();
		if (deviceId == 0) {
			getANumber();
		}
	}

	private void getANumber() {

		Http_Get get = new Http_Get().setUrl("");
		String resp = get.getJSON();

		JSONObject json = new JSONObject(resp);

		// The new number is the server's SUCCESS value plus one, so a reply of 41 gives device 42.
		int number = json.getInt("SUCCESS");
		int myDevice = number + 1;

		Application.DEVICE_ID = myDevice;

		writeToFile(Application.DEVICE_ID + "");

	}

	private int readDeviceId() {
		File file = new File(FILE_NAME);

		int deviceId = 0;

		try {

			if (!file.exists()) {
				file.createNewFile();
				FileUtils.writeStringToFile(file, "0");
				Application.DEVICE_ID = 0L;
			}

			String fileContent = FileUtils.readFileToString(file);

			// The file must hold only an integer; other content makes parseInt throw
			// NumberFormatException, which the IOException handler does not catch.
			deviceId = Integer.parseInt(fileContent);
			Application.DEVICE_ID = deviceId;

		} catch (IOException e) {
			System.out.println("" + e.toString());
		}

		return deviceId;
	}

	public void writeToFile(String text) {

		try {

			File file = new File(FILE_NAME);

			FileUtils.writeStringToFile(file, text);

		} catch (IOException ex) {
			Logger.getLogger(Devices.class.getName()).log(Level.SEVERE, null, ex);
		}

	}

}

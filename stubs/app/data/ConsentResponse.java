// Stand-in for the UMP consent SDK's server response.
package app.data;

public class ConsentResponse {
    public int status;
    public Object message;
    public int requirement;
    public Object formData;
    public Object formOrigin;
    public Object storedInfo;
    public Object actions;
}

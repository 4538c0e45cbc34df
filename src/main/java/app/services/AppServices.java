/*
 * Groups four shared dependencies, an Executor, the Database, the ContentStore and the HttpClient,
 * in final fields; the constructor only stores the references it is given and checks none for
 * null.
 */
package app.services;

import java.util.concurrent.Executor;

import app.data.Database;
import app.network.HttpClient;

public final class AppServices {
	public final Executor executor;
	public final Database database;
	public final ContentStore contentStore;
	public final HttpClient httpClient;

	public AppServices(Executor executor, Database database, ContentStore contentStore, HttpClient httpClient) {
		this.executor = executor; this.database = database;
		this.contentStore = contentStore; this.httpClient = httpClient;
	}
}

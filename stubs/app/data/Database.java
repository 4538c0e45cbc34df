package app.data;

/** Stands for datatransport's EventStore under a second name (app.services.AppServices). */
public interface Database extends app.persistence.Database {
}

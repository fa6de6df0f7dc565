package app.db.query;

/**
 * Callbacks of DbUpdater: each runs when the statement ran.
 */
public interface OnUpdate {

    interface OnExecuteOK {

        /**
         * ok is true when at least one row changed, and false when none did.
         */
        void success(boolean ok);
    }

    interface OnExecuteRow {

        void success(int rows);
    }

    interface OnExecuteID {

        void success(long id);
    }
}

-- Settings of conf.Application kept in the database (app_config.ui.App_Setup): DATE_FORMAT and
-- DEFAULT_CURRENCY, read at start and after a change of company or fiscal year.
CREATE TABLE APP_SETUP (
    CONFIG_KEY VARCHAR(100) NOT NULL PRIMARY KEY,
    CONFIG_VALUE VARCHAR(255) DEFAULT ''
);

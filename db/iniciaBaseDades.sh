#!/usr/bin/env bash
# Installs MariaDB from Debian's packages where it is missing, starts it on 127.0.0.1:3306 and
# creates the shop's database (selteLor), the tests' one (selteLorTest) and their user.
# Running it again does no harm.
set -e
if ! command -v mariadbd >/dev/null 2>&1; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi
if ! mariadb-admin ping --silent >/dev/null 2>&1; then
    mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
    (mariadbd-safe --bind-address=127.0.0.1 --port=3306 >/dev/null 2>&1 &)
    for i in $(seq 60); do
        mariadb-admin ping --silent >/dev/null 2>&1 && break
        sleep 1
    done
fi
mariadb <<'SQL'
CREATE DATABASE IF NOT EXISTS selteLor CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS selteLorTest CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'selteLor'@'localhost' IDENTIFIED BY 'selteLor';
GRANT ALL ON selteLor.* TO 'selteLor'@'localhost';
GRANT ALL ON selteLorTest.* TO 'selteLor'@'localhost';
SQL

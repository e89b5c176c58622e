#!/usr/bin/env bash
# Starts on loopback a Redis server and a Redis Sentinel that monitors it, at the Sentinel and master
# name of src/main/resources/config.properties; installs Debian's redis-server when it is missing.
# What already answers on a port is left as it is.
set -eu
cd "$(dirname "$0")/.."
CONF=src/main/resources/config.properties
MASTER=$(sed -n 's/^redis_sentinel_master_name=//p' "$CONF")
SENTINEL_PORT=$(sed -n 's/^redis_sentinel_nodes=[^:]*:\([0-9]*\).*/\1/p' "$CONF")
REDIS_PORT=6379
DIR=$PWD/target/redis

if ! command -v redis-server >/dev/null; then
    apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q redis-server
fi
mkdir -p "$DIR"
if ! redis-cli -p "$REDIS_PORT" ping >/dev/null 2>&1; then
    redis-server --bind 127.0.0.1 --port "$REDIS_PORT" --dir "$DIR" --save '' --daemonize yes --logfile "$DIR/redis.log"
fi
if ! redis-cli -p "$SENTINEL_PORT" ping >/dev/null 2>&1; then
    # Sentinel rewrites its config file, so it is written anew under target/.
    printf 'bind 127.0.0.1\nport %s\ndir %s\nsentinel monitor %s 127.0.0.1 %s 1\n' \
        "$SENTINEL_PORT" "$DIR" "$MASTER" "$REDIS_PORT" > "$DIR/sentinel.conf"
    redis-server "$DIR/sentinel.conf" --sentinel --daemonize yes --logfile "$DIR/sentinel.log"
fi
for _ in $(seq 60); do
    if [ -n "$(redis-cli -p "$SENTINEL_PORT" sentinel get-master-addr-by-name "$MASTER" 2>/dev/null)" ]; then
        exit 0
    fi
    sleep 0.5
done
echo "Sentinel on port $SENTINEL_PORT does not name master $MASTER" >&2
exit 1

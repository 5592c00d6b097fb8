#!/usr/bin/env bash
# Starts the app: the server stand-in (stubs/server, unless one already answers on its port) and the
# app on its Robolectric host (src/test/java/com/drasafen/screen/AppHost.java) for SECONDS seconds
# (default 120). RESTART=S closes every activity and service after S seconds and launches the app again. The app's
# log, the stand-in's log and the host's lines go to the terminal; the last screen is saved to
# target/screen.png.
set -euo pipefail
cd "$(dirname "$0")"
seconds=${1:-120}
server=http://127.0.0.1:${PORT:-9001}/
if ! curl -sf "${server}state" > /dev/null; then
  (cd stubs/server && { [ -d node_modules ] || npm install --silent; })
  node stubs/server/server.js &
  trap 'kill $!' EXIT
  for _ in $(seq 50); do curl -sf "${server}state" > /dev/null && break; sleep 0.2; done
fi
mvn -B -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false -Dscreen.server="$server" \
  -Dhost.seconds="$seconds" -Dhost.restart="${RESTART:-0}"
